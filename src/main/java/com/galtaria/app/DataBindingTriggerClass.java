/*
 * Declares an empty public class with no fields or methods.
 */
package com.galtaria.app;

public class DataBindingTriggerClass {
}
