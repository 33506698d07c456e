/*
 * Declares only an empty nested DataBean. Neither class has a field or a method.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * More topics.
 */
public class SpecialMoreBean implements Serializable {


    public static class DataBean implements Serializable {

    }
}
