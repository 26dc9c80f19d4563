/*
 * Stores and queries TransactionData records in the default Realm. Each method opens its own Realm
 * instance, runs one query or one write transaction, and closes the instance before returning.
 * Reads hand back copies made with copyFromRealm, so results stay usable after the close. Queries
 * filter on the "transactionDate", "status", "id" and "customID" fields, sort newest first, return
 * 20-record pages, and count groups of sync statuses. The only thing shared between calls is the
 * default Realm configuration.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionDao implements IDao<TransactionData> {
    /**
     * The write runs inside executeTransaction, which commits when execute returns; the instance
     * is closed only after that commit.
     */
    @Override
    public void saveOrUpdate(final TransactionData data) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(data);
            }
        });
        realm.close();
    }

    @Override
    public List<TransactionData> findAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).findAll();
        // Copying detaches the objects, so the list can still be read after realm.close() below. A
        // live RealmResults would stop working once its instance is closed.
        List<TransactionData> transactions =
                realm.copyFromRealm(results);
        realm.close();
        return transactions;
    }

    /**
     * The boundary is strict: a record dated exactly at date is not returned. This matches the
     * filter in deleteAllBeforeDate, so both methods select the same records.
     */
    public List<TransactionData> findAllBeforeDate(Date date) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).lessThan("transactionDate", date).findAll();
        List<TransactionData> transactions =
                realm.copyFromRealm(results);
        realm.close();
        return transactions;
    }

    /**
     * Deletes every record dated strictly before date in a single transaction; records at or after
     * date are kept.
     */
    public void deleteAllBeforeDate(final Date date) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(TransactionData.class).lessThan("transactionDate", date).
                        findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Returns null when no record has this id; a match is copied before the instance closes.
     */
    public TransactionData findById(int id) {
        Realm realm = Realm.getDefaultInstance();
        TransactionData td =
                realm.where(TransactionData.class).equalTo("id", id).findFirst();
        if (td != null) {
            td = realm.copyFromRealm(td);
        }
        realm.close();
        return td;
    }

    /**
     * The query field name "customID" must match the model's field spelling exactly, or Realm
     * rejects the query.
     */
    public TransactionData findByCustomId(String customId) {
        Realm realm = Realm.getDefaultInstance();
        TransactionData td =
                realm.where(TransactionData.class).equalTo("customID", customId).findFirst();
        if (td != null) {
            td = realm.copyFromRealm(td);
        }
        realm.close();
        return td;
    }

    public List<TransactionData> findAllByStatus(String status) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).equalTo("status", status).findAll();
        List<TransactionData> transactionsDatas = realm.copyFromRealm(results);
        realm.close();
        return transactionsDatas;
    }

    /**
     * Sorts descending on transactionDate, so the newest transaction comes first.
     */
    public List<TransactionData> findAllSortByDate() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).sort("transactionDate", Sort.DESCENDING).
                        findAll();
        List<TransactionData> transactions =
                realm.copyFromRealm(results);
        realm.close();
        return transactions;
    }

    /**
     * Sorts like findAllSortByDate, then copies only the slice for the zero-based page. Both
     * bounds are clamped to the result size. With 45 records, page 2 covers indexes 40 to 44 (5
     * items), and page 3 starts and ends at 45, so it returns an empty list.
     */
    public List<TransactionData> findAllSortByDateForPage(int page) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).sort("transactionDate", Sort.DESCENDING).
                        findAll();

        List<TransactionData> transactions =
                new ArrayList<>();

        // pages of 20 items each
        for (int i = Math.min(20 * page,results.size()); i < Math.min(20 * page + 20,results.size()); i++)
            transactions.add(realm.copyFromRealm(results.get(i)));

        realm.close();
        return transactions;
    }

    /**
     * Returns the first stored record in Realm's natural order, or null when there are none.
     */
    @Override
    public TransactionData findOne() {
        Realm realm = Realm.getDefaultInstance();
        TransactionData data =
                realm.where(TransactionData.class).findFirst();
        if (data != null) {
            data = realm.copyFromRealm(data);
        }
        realm.close();
        return data;
    }

    /**
     * Removes every TransactionData record, not just a filtered subset.
     */
    @Override
    public void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TransactionData.class);
            }
        });
        realm.close();
    }


    /**
     * Keeps records whose status is none of created, ignored or void, so "error" and any other
     * status are included.
     */
    public List<TransactionData> findAllByNotSuccessfulSync() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).notEqualTo("status", "created").
                        notEqualTo("status", "ignored").
                        notEqualTo("status", "void").findAll();
        List<TransactionData> transactions =
                realm.copyFromRealm(results);
        realm.close();
        return transactions;
    }

    /**
     * Uses the same filter as findAllByNotSuccessfulSync; the two must be changed together. It
     * builds the result set and takes its size, rather than calling count().
     */
    public int countAllByNotSuccessfulSync() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).notEqualTo("status", "created").
                        notEqualTo("status", "ignored").
                        notEqualTo("status", "void").findAll();
        int count = results.size();
        realm.close();
        return count;
    }

    /**
     * Copies matching records one at a time. The result holds the same detached objects that
     * copyFromRealm(results) would give.
     */
    public List<TransactionData> findAllByFailedSync() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionData> results =
                realm.where(TransactionData.class).equalTo("status", "error").findAll();
        List<TransactionData> transactions = new ArrayList<>();

        for (TransactionData td : results) {
            transactions.add(realm.copyFromRealm(td));
        }

        realm.close();
        return transactions;
    }

    
    /**
     * count() returns the number of "error" records without building a result list.
     */
    public long countFailedSync() {
        Realm realm = Realm.getDefaultInstance();
        long totalCount =
                realm.where(TransactionData.class).equalTo("status", "error").count();
        realm.close();
        return totalCount;
    }

    
    public long getAllTransactionCount() {
        Realm realm = Realm.getDefaultInstance();
        long totalCount = realm.where(TransactionData.class).count();
        realm.close();
        return totalCount;
    }
}
