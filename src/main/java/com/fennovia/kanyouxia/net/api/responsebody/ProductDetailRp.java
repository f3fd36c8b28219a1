/*
 * Holds one product's full details as the data of a response. DataBean groups four parts: the
 * product itself, a list of stock prices, a list of attributes with their spec choices, and a list
 * of month-and-price entries. The data is nested one level further under ProductAttrBean, whose
 * specs list holds SpecsBean items. Every nested bean implements Serializable, so DataBean can be
 * serialized as a whole. No class here checks or relates the values; they are stored and returned
 * as set.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;
import java.util.List;

public class ProductDetailRp extends BaseResponse {
    /**
     * A single object, null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this bean works only if each list object assigned to it is
     * serializable too, such as an ArrayList; the List type alone does not ensure that.
     */
    public static class DataBean implements Serializable {
        private ProductBean product;
        /**
         * Each list here is null until set, so callers must check it before iterating, and may
         * also find it empty.
         */
        private List<ProductStockBean> productStock;
        /**
         * Each attribute carries its own nested list of specs.
         */
        private List<ProductAttrBean> productAttr;
        /**
         * Entries pair a month count with a price.
         */
        private List<StrategyDetailListBean> strategyDetailList;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public List<ProductStockBean> getProductStock() {
            return productStock;
        }

        public void setProductStock(List<ProductStockBean> productStock) {
            this.productStock = productStock;
        }

        public List<ProductAttrBean> getProductAttr() {
            return productAttr;
        }

        public void setProductAttr(List<ProductAttrBean> productAttr) {
            this.productAttr = productAttr;
        }

        public List<StrategyDetailListBean> getStrategyDetailList() {
            return strategyDetailList;
        }

        public void setStrategyDetailList(List<StrategyDetailListBean> strategyDetailList) {
            this.strategyDetailList = strategyDetailList;
        }

        /**
         * The core product fields: id, name, image string, content, price and an id under the name
         * stratetgyid.
         */
        public static class ProductBean implements Serializable {
            private long id;
            private String name;
            private String image;
            private String content;
            /**
             * A double that is 0.0 until set.
             */
            private double price;
            /**
             * A long that stays 0 until set; the field name is used as it stands, so Gson reads
             * the key stratetgyid.
             */
            private long stratetgyid;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getStratetgyid() {
                return stratetgyid;
            }

            public void setStratetgyid(long stratetgyid) {
                this.stratetgyid = stratetgyid;
            }
        }

        /**
         * One stock entry, an id string and its price.
         */
        public static class ProductStockBean implements Serializable {
            /**
             * Held as a string, so "12" and "012" count as different ids, unlike a numeric field.
             */
            private String pasid;
            /**
             * Stored as given, independent of ProductBean's price.
             */
            private double price;

            public String getPasid() {
                return pasid;
            }

            public void setPasid(String pasid) {
                this.pasid = pasid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }

        /**
         * One attribute name together with its list of choices.
         */
        public static class ProductAttrBean implements Serializable {
            private String attrName;
            /**
             * Null until set, separately from the attribute name.
             */
            private List<SpecsBean> specs;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }

            /**
             * One choice under an attribute, with a numeric id and a name.
             */
            public static class SpecsBean implements Serializable {
                private long id;
                private String name;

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
            }
        }

        /**
         * One entry of strategyid, month and price, each stored as given.
         */
        public static class StrategyDetailListBean implements Serializable {
            private long id;
            /**
             * A long that is 0 until set.
             */
            private long strategyid;
            /**
             * An int month count, 0 until set.
             */
            private int month;
            /**
             * The price tied to this entry's month count, e.g. month 3 with price 30.0 held as a
             * pair.
             */
            private double price;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getStrategyid() {
                return strategyid;
            }

            public void setStrategyid(long strategyid) {
                this.strategyid = strategyid;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
