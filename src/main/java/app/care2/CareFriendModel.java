/*
 * Extends TitleModel and adds no members of its own.
 */
package app.care2;

import app.base.TitleModel;

public class CareFriendModel extends TitleModel {
}
