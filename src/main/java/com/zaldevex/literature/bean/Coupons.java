package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * The book coupon the server offers at start.
 */
public class Coupons implements Serializable {
}
