/*
 * Table model whose isCellEditable always returns false, so no cell can be edited in place.
 */
package dalsaro;

import javax.swing.table.DefaultTableModel;

class NotEditTableModel extends DefaultTableModel
{

    public NotEditTableModel()
    {
    }

    public boolean isCellEditable(int i, int j)
    {
        return false;
    }
}
