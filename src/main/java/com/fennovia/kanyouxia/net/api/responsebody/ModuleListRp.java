/*
 * Holds a two-level structure: a list of modules, each with an id, name, img and location, and
 * each carrying its own list of ModuleProductsBean entries. Both lists are null until set, so a
 * reader must check the outer list and then each module's product list before iterating.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class ModuleListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested classes can be created without an enclosing instance, so DataBean and
     * ModuleProductsBean can each be built on their own.
     */
    public static class DataBean {
        private long id;
        private String name;
        private String img;
        private String location;
        /**
         * The product list belongs to this module object; moduleId inside each entry is a separate
         * value that nothing here checks against this id.
         */
        private List<ModuleProductsBean> moduleProducts;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<ModuleProductsBean> getModuleProducts() {
            return moduleProducts;
        }

        public void setModuleProducts(List<ModuleProductsBean> moduleProducts) {
            this.moduleProducts = moduleProducts;
        }

        public static class ModuleProductsBean {
            private long id;
            private long moduleId;
            private long productId;
            /**
             * sort is only stored; nothing here orders entries by it, so a list keeps the order it
             * was filled in, and an entry with sort 2 may come before one with sort 1.
             */
            private int sort;
            private String productImg;
            private String productName;
            /**
             * productPrice is a double, so 0.1 + 0.2 gives 0.30000000000000004; format before
             * display.
             */
            private double productPrice;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getModuleId() {
                return moduleId;
            }

            public void setModuleId(long moduleId) {
                this.moduleId = moduleId;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }
        }
    }
}
