/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.app.morfun;

public class DataBindingInfo {

    public DataBindingInfo() {
    }

}
