/*
 * Pager adapter with two dashboard pages, both created in the constructor with the same teams,
 * user and validator id. Page 0 gets the false flag and the title "Por aprobar", and page 1 gets
 * true and "Aprobados". getItem returns the stored instances, and putFragment lets the caller swap
 * one.
 */
package com.bravilio.presentacion.view.adapters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.bravilio.dominio.modelonegocio.EquipoValidador;
import com.bravilio.presentacion.view.fragments.DashBoardFragment;

import java.util.List;

public class DashBoardConteoEventosAdapter extends FragmentPagerAdapter {
    /**
     * Page count is fixed at 2. It sizes the array and must match the titles in getPageTitle.
     */
    private static int cantidadItems = 2;
    /**
     * Its size is read from cantidadItems when each adapter is created.
     */
    DashBoardFragment[] dashBoardFragments = new DashBoardFragment[cantidadItems];

    public DashBoardConteoEventosAdapter(FragmentManager fm, List<EquipoValidador> equiposValidador, String usuario, int idValidador) {
        super(fm);
        dashBoardFragments[0] = DashBoardFragment.nuevaInstancia(false, equiposValidador, usuario, idValidador);
        dashBoardFragments[1] = DashBoardFragment.nuevaInstancia(true, equiposValidador, usuario, idValidador);
    }

    public DashBoardFragment[] getDashBoardFragments() {
        return this.dashBoardFragments;
    }

    /**
     * pos must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void putFragment(DashBoardFragment fragment, int pos) {
        dashBoardFragments[pos] = fragment;
    }

    @Override
    public DashBoardFragment getItem(int position) {
        Log.d("getItem", "GET ITEM " + position);
        // Returns the stored instance rather than creating a new one, so a fragment put in with
        // putFragment is what this returns.
        return dashBoardFragments[position];
    }

    @Override
    public int getCount() {
        return cantidadItems;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 gets a null title.
        String title = null;
        switch (position) {
            case 0:
                title = "Por aprobar";
                break;
            case 1:
                title = "Aprobados";
                break;
        }
        return title;
    }


}
