/*
 * A gallery action whose toggle actions are grouped under string keys, exposed as map entries.
 */
package ch.peldenia.designer.core.model.design.family.actions;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IDesignFamilyGalleryAction extends IDesignFamilyAction
{
    Set<Map.Entry<String, List<IDesignFamilyToggleAction>>> getGroups();
}
