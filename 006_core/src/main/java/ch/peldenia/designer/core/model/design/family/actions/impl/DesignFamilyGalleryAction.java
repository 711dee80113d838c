/*
 * Gallery action holding toggle actions grouped under string keys. It exposes the groups read-only
 * and hands addTo to the first toggle of the first group, so the gallery adds exactly what that
 * one toggle would add.
 */
package ch.peldenia.designer.core.model.design.family.actions.impl;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyActionVisitor;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.NullArgumentException;

public final class DesignFamilyGalleryAction extends AbstractDesignFamilyAction implements IDesignFamilyGalleryAction
{
    private final Map<String, List<IDesignFamilyToggleAction>> fActions;

    public DesignFamilyGalleryAction(Map<String, List<IDesignFamilyToggleAction>> mappings)
    {
        // Null is rejected at once; the map reference is kept as is, so later changes the caller
        // makes to it show through here.
        if (mappings == null) throw new NullArgumentException("actions");
        fActions = mappings;
    }

    public void accept(IDesignFamilyActionVisitor visitor)
    {
        visitor.visit(this);
    }

    public void addTo(final IPropertyGroupAddableAdapter setup)
    {
        // With no groups nothing is added, and later groups are not searched when the first one is
        // empty.
        if (fActions.isEmpty())
        {
            return;
        }
        // Which group counts as first follows the map's iteration order, for example insertion
        // order with a LinkedHashMap.
        final List<IDesignFamilyToggleAction> firstGroup = fActions.values().iterator().next();
        if (firstGroup.isEmpty())
        {
            return;
        }
        firstGroup.get(0).addTo(setup);
    }

    @Override
    public Set<Map.Entry<String, List<IDesignFamilyToggleAction>>> getGroups()
    {
        // Blocks adding or removing entries through the returned set, but the lists inside are the
        // caller's own and stay mutable.
        return Collections.unmodifiableSet(fActions.entrySet());
    }

}
