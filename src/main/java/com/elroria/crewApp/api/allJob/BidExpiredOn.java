package com.elroria.crewApp.api.allJob;

/**
 * Date range criterion of Filter. Nothing reads or sets its dates, so it has no fields.
 */
public class BidExpiredOn {
}
