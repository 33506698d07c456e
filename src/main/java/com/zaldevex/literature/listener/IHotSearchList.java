/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.zaldevex.literature.listener;

public interface IHotSearchList {
}
