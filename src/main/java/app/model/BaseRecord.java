/*
 * Serializable record with a label and an enabled flag defaulting to false.
 */
package app.model;

import java.io.Serializable;

public class BaseRecord implements Serializable {

    public String label;
    public boolean enabled = false;

}
