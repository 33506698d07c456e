package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * A banner and where it leads.
 */
public class BannerLink implements Serializable {

}
