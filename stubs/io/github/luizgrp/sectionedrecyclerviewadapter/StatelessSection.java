// Stand-in for SectionedRecyclerViewAdapter's StatelessSection (io.github.luizgrp, not served
// here): a Section that always shows its loaded items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
