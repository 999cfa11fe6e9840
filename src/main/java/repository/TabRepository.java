package repository;

import app.valmedex.component.BaseViewModel;

/**
 * Model the home tab page hands to its entrance component; registered with the page so it
 * follows the page's lifecycle.
 */
public class TabRepository extends BaseViewModel {
}
