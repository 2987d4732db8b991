package com.elretia.app.model;

/**
 * The premium subscriptions. The constant name (toString) is the product id bought and compared
 * with a purchase's product id.
 */
public enum PremiumType {
    WEEKLY, MONTHLY, THREE_MONTHLY
}
