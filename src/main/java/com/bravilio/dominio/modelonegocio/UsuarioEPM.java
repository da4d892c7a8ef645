/*
 * Holds an authentication token string with plain accessors; nothing here sets or checks it.
 */
package com.bravilio.dominio.modelonegocio;

public class UsuarioEPM
{
  private String tokenDeAutenticacion;

  public String getTokenDeAutenticacion()
  {
    return tokenDeAutenticacion;
  }

  public void setTokenDeAutenticacion(String tokenDeAutenticacion)
  {
    this.tokenDeAutenticacion = tokenDeAutenticacion;
  }
}
