/*
 * Holds a product list result. The response keeps one wrapper in Result, which stays null until
 * assigned. The wrapper owns an initially empty list of ProductDetails entries, each holding an
 * id, name, minimum quantity and GST flag as text.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ProductListResponse extends ResponseBaseModel {

    public ProductListWrapper Result;

    public ProductListWrapper getResult() {
        return Result;
    }

    public void setResult(ProductListWrapper result) {
        Result = result;
    }

    /**
     * These are inner classes again: a wrapper needs a response instance, and each entry needs a
     * wrapper instance, to be created.
     */
    public class ProductListWrapper
    {
        public ArrayList<ProductDetails>ProductList=new ArrayList<>();

        public ArrayList<ProductDetails> getProductList() {
            return ProductList;
        }

        public void setProductList(ArrayList<ProductDetails> productList) {
            ProductList = productList;
        }

        public class ProductDetails
        {
            /**
             * IsGSTApplied is a String here, unlike ProductBean's boolean, which defaults to true.
             * Turning one into the other needs a conversion that this code does not define, and
             * the default here is "".
             */
            String ProductId="",ProductName="",MinQnty="",IsGSTApplied="";

            public String getIsGSTApplied() {
                return IsGSTApplied;
            }

            public String getMinQnty() {
                return MinQnty;
            }

            public String getProductId() {
                return ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setIsGSTApplied(String isGSTApplied) {
                IsGSTApplied = isGSTApplied;
            }

            public void setMinQnty(String minQnty) {
                MinQnty = minQnty;
            }

            public void setProductId(String productId) {
                ProductId = productId;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }
        }

    }
}
