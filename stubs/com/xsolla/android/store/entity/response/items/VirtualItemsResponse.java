// Stand-in for the Xsolla Store SDK's VirtualItemsResponse, which can't be had here: the store's
// virtual items, each a SKU with its price.
package com.xsolla.android.store.entity.response.items;

import com.xsolla.android.store.entity.response.common.Price;

import java.util.List;

public class VirtualItemsResponse {

    private final List<Item> items;

    public VirtualItemsResponse(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "VirtualItemsResponse" + items;
    }

    public static class Item {

        private final String sku;
        private final Price price;

        public Item(String sku, Price price) {
            this.sku = sku;
            this.price = price;
        }

        public String getSku() {
            return sku;
        }

        public Price getPrice() {
            return price;
        }

        @Override
        public String toString() {
            return sku + " " + price;
        }
    }
}
