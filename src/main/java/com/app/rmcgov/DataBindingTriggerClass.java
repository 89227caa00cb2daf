/*
 * Declares an empty public class with no members or behavior.
 */
package com.app.rmcgov;

public class DataBindingTriggerClass {
}
