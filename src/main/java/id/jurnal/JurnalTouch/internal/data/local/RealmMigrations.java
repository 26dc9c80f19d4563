/*
 * Upgrades the on-device Realm schema one step at a time from whatever version the device holds.
 * Each if block handles one version and then increments oldVersion, so the blocks fall through in
 * order. For example, a store at version 2 runs the steps for 2, 3, 4 and 5 in sequence, while a
 * store already at 5 runs only the last. Steps that add boolean flags follow them with a
 * transform, so existing rows get true instead of the default false.
 */
package id.jurnal.JurnalTouch.internal.data.local;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public final class RealmMigrations implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Classes are addressed by name on this dynamic schema, so each name string must match the
        // stored class name exactly.
        RealmSchema schema = realm.getSchema();

        // Migrate to version 1
        if (oldVersion == 0) {
            schema.get("TransactionProductData")
                    .addField("descriptionSales", String.class);

            oldVersion++;
        }

        if (oldVersion == 1) {
            // WarehouseData is created first because the warehouseDataList link in StockDetailData
            // must point to an existing schema.
            RealmObjectSchema warehouseDataSchema = schema.create("WarehouseData");
            warehouseDataSchema.addField("name", String.class);
            warehouseDataSchema.addField("code", String.class);
            warehouseDataSchema.addField("address", String.class);
            warehouseDataSchema.addField("quantity", String.class);

            RealmObjectSchema schemaDetail = schema.create("StockDetailData");
            // id is the primary key, which lets insertOrUpdate in StockDetailDao replace a record
            // that has the same id.
            schemaDetail.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            schemaDetail.addField("name", String.class);
            schemaDetail.addField("code", String.class);
            schemaDetail.addField("unit", String.class);
            schemaDetail.addField("quantity", String.class);
            schemaDetail.addRealmListField("warehouseDataList", warehouseDataSchema);
            schemaDetail.addField("lastUpdated", String.class);

            oldVersion++;
        }

        if(oldVersion == 2){
            RealmObjectSchema userDataSchema = schema.get("UserData");
            userDataSchema.addField("enableChangePrice", boolean.class);
            userDataSchema.addField("enableDiscount", boolean.class);
            // The new boolean columns start false on existing rows; this transform sets both to
            // true for every stored user.
            userDataSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("enableChangePrice", true);
                    obj.set("enableDiscount", true);
                }
            });

            oldVersion++;
        }

        if(oldVersion == 3){
            RealmObjectSchema objectSchema = schema.get("TransactionProductData");

            // The int count becomes a double in three moves: copy it into a temporary double
            // field, drop the old field, then rename the temporary one back. A field's type can't
            // be changed in place. A stored 3 ends up as 3.0 under the original name.
            objectSchema.addField("newNoOfProducts", double.class);
            objectSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setDouble("newNoOfProducts", (double) obj.getInt("noOfProducts"));
                }
            });
            objectSchema.removeField("noOfProducts");

            objectSchema.renameField("newNoOfProducts", "noOfProducts");

            oldVersion++;
        }

        if(oldVersion == 4){
            RealmObjectSchema schema1 = schema.get("UserData");
            // Added with no transform, so existing users keep the defaults: null strings and an
            // expiredDay of 0.
            schema1.addField("billingEndPeriod",String.class);
            schema1.addField("expiredDay", int.class);
            schema1.addField("companyPackage", String.class);

            oldVersion++;
        }

        // This last block does not increment oldVersion; a step added after it would need that
        // increment here to be reached.
        if(oldVersion == 5){
            RealmObjectSchema schema1 = schema.get("UserData");
            schema1.addField("enableVoid", boolean.class);
            schema1.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("enableVoid", true);
                }
            });

            RealmObjectSchema schema2 = schema.get("TransactionData");
            // Date fields are nullable, so existing transactions get a null deletedAt.
            schema2.addField("deletedAt", Date.class);
        }
    }
}
