// Stands in for AMap's reverse geocoding answer (com.amap.api.services.geocoder.RegeocodeResult); the code never asks for one.
package com.amap.api.services.geocoder;

/**
 * Empty in this stub, unlike AMap's class, which carries the address found.
 */
public class RegeocodeResult {
}
