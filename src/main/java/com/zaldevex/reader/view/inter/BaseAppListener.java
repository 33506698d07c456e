/*
 * Declares an empty marker interface that has no methods at all.
 */
package com.zaldevex.reader.view.inter;

public interface BaseAppListener {

}
