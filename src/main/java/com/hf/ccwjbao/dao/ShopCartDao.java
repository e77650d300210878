/*
 * Singleton over the ShopCart table, wired by init to the DAO cached in DatabaseHelper. It adds,
 * deletes and lists cart rows, counts them with a raw SQL query, and empties the cart; each method
 * catches database errors and prints them, returning null, an empty list or "0" where a value is
 * expected.
 */
package com.hf.ccwjbao.dao;

import android.content.Context;

import com.hf.ccwjbao.book.ShopCart;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShopCartDao {

    private static ShopCartDao instance;
    private DatabaseHelper databaseHelper;
    private Context context;
    private Dao<ShopCart, Integer> dao;

    private ShopCartDao() {
    }

    public static ShopCartDao getInstance() {
        if (instance == null) {
            instance = new ShopCartDao();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        try {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            dao = databaseHelper.getShopCartDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ShopCart> getLastestCart(long limit) {
        List<ShopCart> shopcart = null ;
        try {
            // Sorted by productID descending rather than by insertion order, then capped at limit
            // rows; failure yields an empty list.
            shopcart = dao.queryBuilder().orderBy("productID", false).limit(limit).query();
        } catch (SQLException e) {
            e.printStackTrace();
            shopcart = new ArrayList<ShopCart>();
        }
        return shopcart;
    }


    public ShopCart get(int productID, int objectID, int objectType) {
    	ShopCart shopcart = null;
        try {
            // Matches all three of ProductID, objectId and objectType and returns the first such
            // row, or null when none matches or any exception occurs.
            shopcart = dao.queryBuilder().where().eq("ProductID", productID).and().eq("objectId", objectID).and().eq("objectType", objectType).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shopcart;
    }

    public String getCartNum () {
        String num = "0";
        try {
            // The raw query returns each column as a string, so row 0, column 0 holds the count
            // text, such as "3" for three rows; on failure num stays "0".
            GenericRawResults<String[]> r = dao.queryRaw("select count(id) as c from shop_cart");
             num = String.valueOf(r.getResults().get(0)[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public void save(ShopCart shopcart){
        try {
            dao.createOrUpdate(shopcart);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

    public void delete(ShopCart shopcart) {
        try {
            dao.delete(shopcart);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

	public void clear() {
		try {
			// Loads every row into memory first, then deletes them all in one call.
			dao.delete(dao.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
