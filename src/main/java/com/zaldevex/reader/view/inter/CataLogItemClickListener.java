/*
 * Declares a single no-argument callback for a catalog item click.
 */
package com.zaldevex.reader.view.inter;

public interface CataLogItemClickListener {
	
	void cataLogItemClick();

}
