package com.bravilio.presentacion.dto;

import java.util.List;

/**
 * Data holder for four lists of event indicators: totals by event type and totals of events close
 * to expiring, each split into pending-approval and approved.
 */
public class IndicadoresEventoDTO {
    public List<IndicadorEventoDTO> TotalTiposDeEventosPendientesPorAprobar;
    public List<IndicadorEventoDTO> TotalTiposDeEventosAprobados;
    public List<IndicadorEventoDTO> TotalEventosProximosAVencerPendientesPorAprobar;
    public List<IndicadorEventoDTO> TotalEventosProximosAVencerAprobados;
}
