/*
 * Keeps an in-memory table of order-state models keyed by service id and order type, and hands out
 * one shared instance of it. The first getInstance call builds the table from the order-states
 * response held in shared preferences, and init(String, int) can add more entries from a JSON
 * asset later. Delivery entries go under service id 2 and pickup entries under service id 1. get
 * looks up an exact (service id, type) pair and can fall back to that service's "DEFAULT" entry.
 * OrderStateType is the map key, so its equals and hashCode decide which lookups hit.
 */
package teldevik.com.tap.orderonline;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;

/**
 * Helper class
 * This class will filter out config from common orders state json and will return pojo class
 *
 * DELIVERY   - FOR DELIVERY
 * PICKUP     - FOR TAKEAWAY
 * DEFAULT    - DEFAULT STATES TO BE USED IF NOT SPECIFIED FOR ANY OTHER SERVICE
 *
 */

public class OrderStates {
    /**
     * Created lazily by getInstance and then reused, so the context passed on the first call is
     * the one kept.
     */
    private static OrderStates state;
    Gson gson = new Gson();
    Context context;

    /**
     * Field initializers run before the constructor body whatever their order in the source, so
     * orderStates already exists and is empty here, and the stored response is loaded on every
     * construction.
     */
    private OrderStates(Context context) {
        this.context = context;
        if (orderStates.size() == 0) {
            init(SharedPreferenceUtil.getInstance(context).getOrderStates());
        }
    }

    /**
     * Maps (service id, order type) to its model. Later puts with an equal key replace the earlier
     * model.
     */
    HashMap<OrderStateType, OrderStatesModel> orderStates = new HashMap<>();

    /**
     * Tries the exact key first. For example, get(2, "X", true) with no (2, "X") entry returns the
     * (2, "DEFAULT") model if present. With returnDefault false, or with no default either, it
     * throws.
     */
    public OrderStatesModel get(int serviceId, String type, boolean returnDefault) throws CustomException {
        OrderStateType key = new OrderStateType(serviceId, type);
        OrderStatesModel s = orderStates.get(key);
        if (s == null) {
            if (returnDefault) {
                OrderStatesModel def = orderStates.get(new OrderStateType(serviceId, "DEFAULT"));
                if (def != null) return def;
            }
            throw new CustomException("invalid model for type " + type + " and service id " + serviceId);
        } else {
            return s;
        }
    }

    /**
     * The delivery loop fills keys with service id 2 and the pickup loop fills keys with service
     * id 1, so the same type name under both never collides.
     */
    public void init(OrderStatesResponseModel stateModel) {
        // service id 2 = delivery, 1 = pickup
        for (Map.Entry<String, OrderStatesModel> e : stateModel.delivery.entrySet()) {
            OrderStateType key = new OrderStateType(2, e.getKey());
            orderStates.put(key, e.getValue());
        }
        for (Map.Entry<String, OrderStatesModel> e : stateModel.pickup.entrySet()) {
            OrderStateType key = new OrderStateType(1, e.getKey());
            orderStates.put(key, e.getValue());
        }
    }

    /**
     * Reads a JSON object of type name to model from the app's assets and stores every entry under
     * the given service id, overwriting any equal key already loaded.
     */
    public void init(String fileName,int serviceId) {
        String loadJSONfromraw = Utils.loadJSONFromAsset(context, fileName);
        Type listType = new TypeToken<LinkedTreeMap<String, OrderStatesModel>>() {
        }.getType();
        LinkedTreeMap<String, OrderStatesModel> l = gson.fromJson(loadJSONfromraw, listType);
        for (Map.Entry<String, OrderStatesModel> e : l.entrySet()) {
            OrderStateType key = new OrderStateType(serviceId, e.getKey());
            orderStates.put(key, e.getValue());
        }
    }

    /**
     * Not synchronized, so the singleton relies on being first reached from one thread.
     */
    public static OrderStates getInstance(Context context) {
        if (state == null) {
            state = new OrderStates(context);
        }
        return state;
    }

    /**
     * Map key for orderStates. Two keys with the same service id and type text must compare equal
     * so that a freshly built key finds a stored entry.
     */
    public static class OrderStateType {
        public int serviceId;
        public String orderType;

        public OrderStateType(int serviceId, String orderType) {
            this.serviceId = serviceId;
            this.orderType = orderType;
        }

        /**
         * Adds the service id to the type's hash. For example, (2, "DEFAULT") hashes to 2 +
         * "DEFAULT".hashCode(). A null orderType throws here.
         */
        @Override
        public int hashCode() {
            // ASSERT
            // if x,y specimens of MyClass, x.equals(y) == true => x.hashCode() == y.hashCode()
            // if x,y specimens of MyClass, x.equals(y) == false => x.hashCode() might be == y.hashCode()
            return this.serviceId + this.orderType.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof OrderStateType) {
                OrderStateType other = (OrderStateType) obj;
                try {
                    // A null orderType on either side makes contentEquals throw. The exception is
                    // caught and the code falls back to identity comparison below.
                    if (other.serviceId == this.serviceId && other.orderType.contentEquals(this.orderType)) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.equals(obj);
        }

        public int getServiceId() {
            return serviceId;
        }

        /**
         * Changing a field of a key that is already stored in the map changes its hash, so lookups
         * for that entry stop finding it.
         */
        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
