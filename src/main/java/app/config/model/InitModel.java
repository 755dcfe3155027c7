/*
 * Model that only passes its api key to the base model.
 */
package app.config.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class InitModel extends MvvmBaseModel {

    public InitModel(String apiKey) {
        super(apiKey);
    }

}
