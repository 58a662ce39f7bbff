package app.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class PathEntityMapper {
    /** The PathEntity rows of a query's result (null for no result). */
    public List<PathEntity> convert(List rows) {
        if (rows == null) {
            return null;
        }
        List<PathEntity> entities = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof PathEntity) {
                entities.add((PathEntity) row);
            }
        }
        return entities;
    }
}
