/*
 * Wraps a Guava predicate so any collection can be filtered into a new ArrayList of the matching
 * elements, in their original order.
 */
package com.bravilio.dominio.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public class Filtro<T>
{
  Predicate<? super T> predicate;

  public Filtro(Predicate<? super T> predicate)
  {
    this.predicate = predicate;
  }

  public List<T> aplicarFiltro(Collection<T> lista)
  {
    return Lists.newArrayList(Iterables.filter(lista, predicate));
  }
}
