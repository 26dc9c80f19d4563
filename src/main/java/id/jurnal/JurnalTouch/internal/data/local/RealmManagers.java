/*
 * Gives callers one facade over the local Realm store, so they never touch Realm directly. Each
 * method builds a fresh DAO for the entity type and forwards the call to it, so no state is kept
 * between calls. Reads from the DAOs in this package return detached copies, which stay usable
 * after the DAO closes its Realm instance. Several transaction queries come in two forms: raw
 * TransactionData rows, or Transaction objects built from each row by Commons.getTransactionPojo.
 * deleteAll clears every entity table by chaining the single-table deletes.
 */
package id.jurnal.JurnalTouch.internal.data.local;

import id.jurnal.JurnalTouch.internal.data.local.dao.CategoryDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.PaymentMethodDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.ProductDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.StockDetailDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.TransactionDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.TransactionProductDao;
import id.jurnal.JurnalTouch.internal.data.local.dao.UserDao;
import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;
import id.jurnal.JurnalTouch.internal.data.local.models.PaymentMethodData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.StockDetailData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.Commons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RealmManagers {

    public void saveOrUpdateUser(final UserData data){
        new UserDao().saveOrUpdate(data);
    }

    /**
     * Like the other saves backed by the shown DAOs, this runs insertOrUpdate in its own write
     * transaction. A row with the same primary key is replaced, and each call commits on its own.
     */
    public void saveOrUpdateCategory(final CategoryData data){
        new CategoryDao().saveOrUpdate(data);
    }

    public void saveOrUpdateProduct(final ProductData productData){
        new ProductDao().saveOrUpdate(productData);
    }

    public void saveOrUpdatePaymentMethod(final PaymentMethodData data){
        new PaymentMethodDao().saveOrUpdate(data);
    }

    public void saveOrUpdateTransactionProductData(final TransactionProductData data){
        new TransactionProductDao().saveOrUpdate(data);
    }

    public void saveOrUpdateTransaction(final TransactionData data){
        new TransactionDao().saveOrUpdate(data);
    }

    public List<ProductData> getAllProducts(){
        return new ProductDao().findAll();
    }

    /**
     * Returns the first product whose isSystem flag is true, or null when none is stored.
     */
    public ProductData getIsSystemProduct(){ return new ProductDao().findIsSystem(); }

    /**
     * Leaves out only products named exactly Sales; the match is case sensitive, so sales is kept.
     */
    public List<ProductData> getAllProductsExceptSales(){
        return new ProductDao().findAllExceptSales();
    }

    public List<TransactionData> getAllTransactions(){
        return new TransactionDao().findAll();
    }

    public List<TransactionData> getAllTransactionsBeforeDate(Date date){
        return  new TransactionDao().findAllBeforeDate(date);
    }

    public void deleteAllTransactionsBeforeDate(Date date){
        new TransactionDao().deleteAllBeforeDate(date);
    }

    public TransactionData getTransactionDataById(int transactionId){
        return new TransactionDao().findById(transactionId);
    }

    /**
     * Same lookup as getTransactionDataById, but the row is turned into a Transaction object
     * before it is returned.
     */
    public Transaction getTransactionById(int transactionId){
        return Commons.getTransactionPojo(new TransactionDao().findById(transactionId));
    }

    public TransactionData getTransactionByCustomId(String customId){
        return new TransactionDao().findByCustomId(customId);
    }

    public List<TransactionData> getAllTransactionsByStatus(String status){
        return new TransactionDao().findAllByStatus(status);
    }

    public List<TransactionData> getAllTransactionDataByNotSuccessfulSync(){
        return new TransactionDao().findAllByNotSuccessfulSync();
    }

    /**
     * Converts each unsynced row in the order the DAO returns them; when no rows match, an empty
     * list comes back.
     */
    public List<Transaction> getAllTransactionsByNotSuccessfulSync(){
        List<TransactionData> transactionDatas = new TransactionDao().findAllByNotSuccessfulSync();
        List<Transaction> transactions = new ArrayList<>();
        for (TransactionData data : transactionDatas) {
            transactions.add(Commons.getTransactionPojo(data));
        }
        return transactions;
    }

    public int countAllTransactionsByNotSuccessfulSync(){
        return new TransactionDao().countAllByNotSuccessfulSync();
    }

    public List<TransactionData> getAllTransactionDataFailedToSync(){
        return new TransactionDao().findAllByFailedSync();
    }

    /**
     * Same conversion loop as above, applied to the rows the DAO reports as failed to sync.
     */
    public List<Transaction> getAllTransactionsFailedToSync(){
        List<TransactionData> transactionDatas = new TransactionDao().findAllByFailedSync();
        List<Transaction> transactions = new ArrayList<>();
        for (TransactionData data : transactionDatas) {
            transactions.add(Commons.getTransactionPojo(data));
        }
        return transactions;
    }

    public long countAllTransactionFailedToSync(){
        return new TransactionDao().countFailedSync();
    }

    public List<TransactionData> getAllTransactionDataSortByTransactionDate(){
        return new TransactionDao().findAllSortByDate();
    }

    public List<Transaction> getAllTransactionsSortByTransactionDate(){
        List<TransactionData> transactionDatas = new TransactionDao().findAllSortByDate();
        List<Transaction> transactions = new ArrayList<>();
        for (TransactionData data : transactionDatas) {
            transactions.add(Commons.getTransactionPojo(data));
        }
        return transactions;
    }

    /**
     * page is passed straight to the DAO, which decides the page size and where counting starts;
     * each row on that page is converted to a Transaction.
     */
    public List<Transaction> getAllTransactionsSortByTransactionDateForPage(int page){
        List<TransactionData> transactionDatas = new TransactionDao().findAllSortByDateForPage(page);
        List<Transaction> transactions = new ArrayList<>();
        for (TransactionData data : transactionDatas) {
            transactions.add(Commons.getTransactionPojo(data));
        }
        return transactions;
    }

    public long getAllTransactionCount(){
        return new TransactionDao().getAllTransactionCount();
    }

    public List<PaymentMethodData> getAllPaymentMethods(){
        return new PaymentMethodDao().findAll();
    }

    /**
     * Case-insensitive substring match on product name; for example, query cof matches both Coffee
     * and Decaf Coffee.
     */
    public List<ProductData> getAllProductsByQuery(String query){
        return new ProductDao().findAllByQuery(query);
    }

    /**
     * Matches products linked to a category with this id, through their mCategoryDatas link list.
     */
    public List<ProductData> getAllProductsByCategory(int categoryId){
        return new ProductDao().findAllByCategory(categoryId);
    }

    /**
     * Products whose isSystem is false, sorted by name.
     */
    public List<ProductData> getAllNotSystemProducts(){ return new ProductDao().findAllNotSystem(); }

    public List<CategoryData> getAllCategories(){ return new CategoryDao().findAll(); }

    /**
     * All categories except the one with id 0, sorted by id.
     */
    public List<CategoryData> getAllCategoriesExceptFavourite(){ return new CategoryDao().findAllExceptFavourite(); }

    public void deletePaymentMethods(){
        new PaymentMethodDao().delete();
    }

    public void deleteProduct(){
        new ProductDao().delete();
    }

    /**
     * Removes every product row whose id equals productId; nothing happens when none match.
     */
    public void deleteProductById(int productId){
        new ProductDao().deleteById(productId);
    }

    public void deleteUser() {  new UserDao().delete(); }

    public void deleteCategory() {  new CategoryDao().delete(); }

    public void deleteTransaction() {
        new TransactionDao().delete();
    }

    public UserData getCurrentUser(){
        return new UserDao().findOne();
    }

    /**
     * Returns a detached copy of the product with this id, or null when it is absent.
     */
    public ProductData getProductById(int id){
        return new ProductDao().getProductById(id);
    }

    /**
     * Returns a detached copy of the category with this id, or null when none matches.
     */
    public CategoryData getCategoryById(int id) { return new CategoryDao().getCategoryById(id); }

    public void saveOrUpdateStockInfo(final StockDetailData data){
        new StockDetailDao().saveOrUpdate(data);
    }

    /**
     * The stock record's own id field is compared with the product id, so a stock row must share
     * its product's id to be found.
     */
    public StockDetailData getStockDetailById(int productId){
        return new StockDetailDao().getStockByProductId(productId);
    }

    public void deleteStockInfo(){ new StockDetailDao().delete(); }

    /**
     * Deletes the stock row with this id if one exists; an id with no row is ignored.
     */
    public void deleteStockInfoById(int mStockId){ new StockDetailDao().deleteStockById(mStockId); }

    /**
     * Each delete below opens and commits its own transaction, so the wipe is not one atomic step.
     * If a step throws, the tables cleared before it stay empty and the later ones keep their
     * rows.
     */
    public void deleteAll() {
        deletePaymentMethods();
        deleteProduct();
        deleteUser();
        deleteTransaction();
        deleteCategory();
        deleteStockInfo();
    }

}
