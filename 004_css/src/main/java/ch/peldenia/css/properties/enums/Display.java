/*
 * Lists CSS display keywords as constants whose names swap hyphens for underscores, and converts
 * between the two forms in both directions.
 */
package ch.peldenia.css.properties.enums;

public enum Display implements ICSSEnum<Display> {
    nullValue {
        @Override
        public String getCSSName() {
            return "";
        }
    },
    none,
    block,
    inline,
    inline_block,
    list_item,
    run_in,
    inline_table,
    table,
    table_caption,
    table_cell,
    table_column,
    table_columns_group {
        @Override
        public String getCSSName() {
            return "table-column-group";
        }
    },
    table_footer_group,
    table_header_group,
    table_row,
    table_row_group,
    inherit;

    public static String getInstanceName(final String cssName) {
        final String instanceName = cssName.replaceAll("-", "_");
        // The constant table_columns_group is spelled differently from its keyword, so
        // table-column-group, after becoming table_column_group, is redirected to it.
        return "table_column_group".equals(instanceName) ? table_columns_group.name() : instanceName;
    }

    @Override
    public String getCSSName() {
        // Default keyword, e.g. inline_block gives inline-block; nullValue and table_columns_group
        // override it.
        return name().replaceAll("_", "-");
    }
}
