/*
 * SECRET and ALL, two constants for choosing which fans to use.
 */
package com.elretia.app.model;

public enum FanType {
    SECRET, ALL
}
