package com.bravilio.presentacion.dto;

/**
 * Request body that carries another DTO's JSON, encrypted.
 */
public class DataDTO {
    public String Data;

    public void setData(String data) {
        Data = data;
    }
}
