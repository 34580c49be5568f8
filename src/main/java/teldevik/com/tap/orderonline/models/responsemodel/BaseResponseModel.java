package teldevik.com.tap.orderonline.models.responsemodel;

import java.util.ArrayList;

/**
 * Envelope of the list answers: {"result": [...]}.
 */
public class BaseResponseModel<T> {
    public ArrayList<T> result;
}
