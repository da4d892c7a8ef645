/*
 * Result of consultarConteoDeLosEventos, holding four lists of IndicadorEvento. The lists cover
 * events close to expiry and totals by event type, each split into pending approval and approved.
 * Accessors store and return the lists by reference with no checks, and any list never set stays
 * null.
 */
package com.bravilio.dominio.modelonegocio;

import java.util.List;

public class IndicadoresEvento {
    private List<IndicadorEvento> TotalEventosProximosAVencerPendientesPorAprobar;
    private List<IndicadorEvento> TotalTiposDeEventosPendientesPorAprobar;
    private List<IndicadorEvento> TotalEventosProximosAVencerAprobados;
    private List<IndicadorEvento> TotalTiposDeEventosAprobados;

    /**
     * Each setter's parameter begins in lower case while its field begins with a capital, so the
     * assignment without this still reaches the field; renaming either side to match would make it
     * assign the parameter to itself.
     */
    public List<IndicadorEvento> getTotalEventosProximosAVencerAprobados() {
        return TotalEventosProximosAVencerAprobados;
    }

    public void setTotalEventosProximosAVencerAprobados(List<IndicadorEvento> totalEventosProximosAVencerAprobados) {
        TotalEventosProximosAVencerAprobados = totalEventosProximosAVencerAprobados;
    }

    public List<IndicadorEvento> getTotalEventosProximosAVencerPendientesPorAprobar() {
        return TotalEventosProximosAVencerPendientesPorAprobar;
    }

    public void setTotalEventosProximosAVencerPendientesPorAprobar(List<IndicadorEvento> totalEventosProximosAVencerPendientesPorAprobar) {
        TotalEventosProximosAVencerPendientesPorAprobar = totalEventosProximosAVencerPendientesPorAprobar;
    }

    public List<IndicadorEvento> getTotalTiposDeEventosAprobados() {
        return TotalTiposDeEventosAprobados;
    }

    public void setTotalTiposDeEventosAprobados(List<IndicadorEvento> totalTiposDeEventosAprobados) {
        TotalTiposDeEventosAprobados = totalTiposDeEventosAprobados;
    }

    public List<IndicadorEvento> getTotalTiposDeEventosPendientesPorAprobar() {
        return TotalTiposDeEventosPendientesPorAprobar;
    }

    public void setTotalTiposDeEventosPendientesPorAprobar(List<IndicadorEvento> totalTiposDeEventosPendientesPorAprobar) {
        TotalTiposDeEventosPendientesPorAprobar = totalTiposDeEventosPendientesPorAprobar;
    }
}
