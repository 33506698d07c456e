package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * A banner of the best-choice page.
 */
public class TopBanner implements Serializable {

}
