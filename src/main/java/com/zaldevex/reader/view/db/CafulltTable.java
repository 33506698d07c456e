/*
 * Declares the class CafulltTable, which has no members.
 */
package com.zaldevex.reader.view.db;

public class CafulltTable {
}
