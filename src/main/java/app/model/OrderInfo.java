package app.model;

/**
 * Fields start non-null; setters store whatever they receive, including null.
 */
public class OrderInfo {
    public String cpOrderId = "";
    public String productId ="";
    public String ext = "";

    public String getProductId() {
        return productId;
    }
    public String getExt() {
        return ext;
    }
    public String getCpOrderId() {
        return cpOrderId;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }
    public void setExt(String ext) {
        this.ext = ext;
    }
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
