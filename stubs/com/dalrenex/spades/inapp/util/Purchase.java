package com.dalrenex.spades.inapp.util;

/**
 * Stand-in for the in-app billing helper's purchase record (see IabHelper): the product bought.
 */
public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
