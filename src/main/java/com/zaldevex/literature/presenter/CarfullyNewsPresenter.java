/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.zaldevex.literature.presenter;

public class CarfullyNewsPresenter {

}
