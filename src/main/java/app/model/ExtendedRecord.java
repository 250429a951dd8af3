/*
 * Extends BaseRecord with seven public string fields, all null until assigned.
 */
package app.model;

public class ExtendedRecord extends BaseRecord {

    public String path;
    public String tag;
    public String name;
    public String description;
    public String url;
    public String category;
    public String note;

}
