/*
 * Checks the list converters that turn model lists into JSON text and back. One list is written
 * and read again, another is read from JSON and written out, and every converter is given null in
 * both directions. The expected strings fix the exact key names and their order, so a renamed
 * field or an extra key fails these asserts.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obdeto.stg.model.AntiMicrobialDataType;
import com.obdeto.stg.model.ContentDataType;
import com.obdeto.stg.model.converter.AntiMicrobialConverter;
import com.obdeto.stg.model.converter.ContentConverter;
import com.obdeto.stg.model.converter.DiseasesConverter;
import com.obdeto.stg.model.converter.InfectionConverter;
import com.obdeto.stg.model.converter.SubcategoryConverter;
import com.obdeto.stg.model.converter.UserConverter;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class ConverterTest {

    @Test
    public void listsBecomeJsonAndBack() {
        ContentDataType chapter = new ContentDataType();
        chapter.setId(4);
        chapter.setName("Core Elements");
        ContentConverter contents = new ContentConverter();
        // A one-element list becomes a JSON array holding one object with only the two fields set
        // above.
        String json = contents.fromUserValuesList(Collections.singletonList(chapter));
        assertEquals("[{\"id\":4,\"name\":\"Core Elements\"}]", json);
        List<ContentDataType> back = contents.toUserValuesList(json);
        assertEquals(4, (int) back.get(0).getId());
        assertEquals("Core Elements", back.get(0).getName());

        AntiMicrobialConverter agents = new AntiMicrobialConverter();
        // The JSON keys are snake case, disease_id and subtype_casuative_agent, while the getters
        // are getDiseaseId and getSubtypeCasuativeAgent, so this checks the mapping between the
        // two.
        List<AntiMicrobialDataType> read = agents.toUserValuesList(
                "[{\"disease_id\":3,\"subtype_casuative_agent\":\"ESBL E. coli\"}]");
        assertEquals(3, (int) read.get(0).getDiseaseId());
        assertEquals("ESBL E. coli", read.get(0).getSubtypeCasuativeAgent());
        // Writing out the list just read must give back the input text character for character,
        // key order included.
        assertEquals("[{\"disease_id\":3,\"subtype_casuative_agent\":\"ESBL E. coli\"}]", agents.fromUserValuesList(read));
    }

    @Test
    public void nullStaysNullBothWays() {
        // Each of the six converters must return null, rather than an empty list or the text
        // "null", for a null input in either direction.
        assertNull(new AntiMicrobialConverter().fromUserValuesList(null));
        assertNull(new AntiMicrobialConverter().toUserValuesList(null));
        assertNull(new ContentConverter().fromUserValuesList(null));
        assertNull(new ContentConverter().toUserValuesList(null));
        assertNull(new DiseasesConverter().fromUserValuesList(null));
        assertNull(new DiseasesConverter().toUserValuesList(null));
        assertNull(new InfectionConverter().fromUserValuesList(null));
        assertNull(new InfectionConverter().toUserValuesList(null));
        assertNull(new SubcategoryConverter().fromUserValuesList(null));
        assertNull(new SubcategoryConverter().toUserValuesList(null));
        assertNull(new UserConverter().fromUserValuesList(null));
        assertNull(new UserConverter().toUserValuesList(null));
    }
}
