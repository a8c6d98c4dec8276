/*
 * Flattens the list-producing suppliers registered on a SupplierRegistry into one new list. It
 * uses primarySuppliers when index is 0 and secondarySuppliers for any other index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCollector implements Action0 {
    public final int index;
    public final SupplierRegistry owner;

    public ListCollector(SupplierRegistry owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        EmptyList emptyList = EmptyList.INSTANCE;
        int i3 = 0;
        SupplierRegistry owner = this.owner;
        switch (this.index) {
            case 0: {
                List suppliers = owner.primarySuppliers;
                ArrayList arrayList = new ArrayList();
                int size = suppliers.size();
                for (; i3 < size; i3++) {
                    // Each supplier runs in list order, and the List it returns is passed with the
                    // fresh accumulator to CollectionUtils.addAll.
                    CollectionUtils.addAll((List) ((Action0) suppliers.get(i3)).invoke(), arrayList);
                }
                // The owner's list is replaced with EmptyList.INSTANCE only after every supplier
                // has run, so a later call does not run them again. If a supplier throws, the list
                // is left in place.
                owner.primarySuppliers = emptyList;
                return arrayList;
            }
            default: {
                List suppliers2 = owner.secondarySuppliers;
                ArrayList arrayList2 = new ArrayList();
                int size2 = suppliers2.size();
                while (i3 < size2) {
                    CollectionUtils.addAll((List) ((Action0) suppliers2.get(i3)).invoke(), arrayList2);
                    i3++;
                }
                owner.secondarySuppliers = emptyList;
                return arrayList2;
            }
        }
    }
}
