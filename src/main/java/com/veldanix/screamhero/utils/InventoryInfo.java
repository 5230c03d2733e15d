/*
 * Plain holder of one product's name, price, currency and cents.
 */
package com.veldanix.screamhero.utils;

public class InventoryInfo {
    public String sku_name;
    public String sku_price;
    public String sku_currencycode;
    public int sku_priceIncents;
}
