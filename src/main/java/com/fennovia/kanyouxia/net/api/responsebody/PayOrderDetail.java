/*
 * Holds the data of a response as a DataBean with a structured address and a separate address
 * string. The inner AddressBean keeps an id, recipient name, phone and full address, and values
 * pass through the accessors unchanged.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class PayOrderDetail extends BaseResponse {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * address and addressStr are independent fields, so setting one never updates the other,
         * and either may be null on its own.
         */
        private AddressBean address;
        private String addressStr;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        /**
         * Unlike a bare address string, it carries an id that identifies the chosen address.
         */
        public static class AddressBean {
            /**
             * 0 until set, so an unset id and an id of 0 look the same.
             */
            private long id;
            private String realname;
            private String phone;
            private String fulladdress;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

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
