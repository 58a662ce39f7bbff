package app.db.sqlite;

/** A row of table pathquery: a known junk folder, by name and path under external storage. */
public class PathEntity {
    public int id;
    public String name;
    public String path;
}
