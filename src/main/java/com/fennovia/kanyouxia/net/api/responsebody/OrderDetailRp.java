/*
 * Holds one order's details as the data of a response, split into an OrderBean and an AddressBean
 * inside DataBean. OrderBean keeps the order number, product image and names, price, quantity,
 * status, comment and two times. AddressBean keeps the recipient's name, phone and full address.
 * The classes only store values; Gson's SerializedName fixes the JSON key of one field.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import com.google.gson.annotations.SerializedName;

public class OrderDetailRp extends BaseResponse {
    /**
     * Null until setData is called; DataBean then holds the two parts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * order and address are set separately, so either can be null while the other is present.
     */
    public static class DataBean {
        private OrderBean order;
        private AddressBean address;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Holds the order fields; Gson reads JSON keys by field name, so renaming a field here
         * changes which key fills it.
         */
        public static class OrderBean {
            private String no;
            /**
             * Gson matches the field name pImg, not the accessor names getPImg and setPImg, so the
             * JSON key must be pImg.
             */
            private String pImg;
            private String pName;
            private String pstName;
            /**
             * Unit price and quantity are held apart, and no total is computed here. For example,
             * price 2.5 with num 4 gives a total of 10.0 only when a caller multiplies them.
             */
            private double price;
            private int num;
            /**
             * The JSON key status is read into and written from statusX, so renaming the Java
             * field keeps the key, while changing the annotation changes which key is used.
             */
            @SerializedName("status")
            private int statusX;
            private String comment;
            /**
             * A long that is 0 until set.
             */
            private long createtime;
            private long paytime;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getPImg() {
                return pImg;
            }

            public void setPImg(String pImg) {
                this.pImg = pImg;
            }

            public String getPName() {
                return pName;
            }

            public void setPName(String pName) {
                this.pName = pName;
            }

            public String getPstName() {
                return pstName;
            }

            public void setPstName(String pstName) {
                this.pstName = pstName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            /**
             * Exposed only through a getter, so Java code cannot change it after construction; the
             * field gets its value from Gson's field reflection.
             */
            public long getPaytime() {
                return paytime;
            }
        }

        /**
         * Holds only the recipient fields, with no id.
         */
        public static class AddressBean {
            private String realname;
            private String phone;
            private String fulladdress;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getFulladdress() {
                return fulladdress;
            }

            public void setFulladdress(String fulladdress) {
                this.fulladdress = fulladdress;
            }
        }
    }
}
