/*
 * Serializable base whose only state is a public ok flag, inherited by subclasses.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

public class Base implements Serializable {
    public boolean ok;
}
