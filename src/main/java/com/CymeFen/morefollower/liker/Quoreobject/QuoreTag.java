/*
 * Builds and serves a static catalog of hashtag sets, grouped under section titles, in four
 * parallel language groups. Nothing is usable until init(Context) runs. It first resolves every
 * section title from string resources into the header fields. It then constructs the tags,
 * tags_ru, tags_it and tags_ko arrays of QuoreTag records, each holding one of those titles, and
 * last collects the titles into the headers arrays in display order. Lookups read the shared
 * arrays in place: getTagBySection filters one language array by exact title text, getTagByType
 * scans the default array by label, and compareTo sorts records by hashtag text in descending
 * order.
 */
package com.CymeFen.morefollower.liker.Quoreobject;

import android.content.Context;

import androidx.annotation.NonNull;

import com.CymeFen.morefollower.liker.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * One catalog record: the section title it is filed under, a display label, and the hashtag text
 * itself. Records are plain mutable holders with public fields and no equals or hashCode override,
 * so two records with identical fields are still distinct objects. The natural ordering from
 * compareTo looks only at content, so it can report 0 for records that differ in section and
 * label. The same instances are referenced from the static arrays and from every list that
 * getTagBySection returns, so a change to one record's fields is visible through all of them.
 */
public class QuoreTag implements Comparable<QuoreTag>{
    /**
     * Title of the group the record belongs to, taken from one of the header fields when the
     * record is constructed. getTagBySection compares it with String.equals, so the match is exact
     * and case-sensitive. Any record placed in a language array must have a non-null value here,
     * because the scan calls equals on this field and a null would throw on every lookup of that
     * language. Reassigning a header field later does not change records that were already built;
     * only a new init call replaces them.
     */
    public String section;
    /**
     * Display label of the record and the key getTagByType matches on. In the default array most
     * labels are resource strings, and a second variant of the same subject gets a literal " 2"
     * appended. The two landscape sets, for example, differ only by that suffix, and the Korean
     * array goes up to " 4". The Russian labels and most Italian ones are literal text written
     * into init, so they stay the same whatever language the device uses, while resource-backed
     * labels follow the configuration the Context had when init ran.
     */
    public String type;
    /**
     * Hashtag text of the record. In the arrays built by init it starts with an escaped emoji
     * sequence, followed by space-separated tokens, most of them beginning with '#'. compareTo
     * orders records by this field alone. It is also the natural argument for tagsInType, which
     * counts its '#' characters. The value is stored exactly as passed, including any leading or
     * trailing spaces, so code that copies it elsewhere gets the whole string unchanged.
     */
    public String content;

    /**
     * Default-language catalog, chosen by language code 0 in getTagBySection and the only array
     * getTagByType searches. It stays null until init assigns it, so any lookup made earlier fails
     * with a NullPointerException when its length is read. Entries are grouped by section: all
     * records of header1 come first, then those of header2, and so on through header20. This
     * matches the order of the headers array, so walking the titles and filtering by each one
     * reproduces the array's own order.
     */
    public static QuoreTag[] tags;
    /**
     * Catalog for language code 1, filed under header1_ru through header6_ru. Its labels are
     * literal strings written into init rather than resource lookups, unlike the default array. It
     * is null until init runs. getTagByType never looks here, so a label that exists only in this
     * array yields null from that method even though the record is present.
     */
    public static QuoreTag[] tags_ru;
    /**
     * Catalog for language code 2, filed under header1_it through header5_it. Most labels are
     * literal text. The Sicily and Sardinia entries read their labels from resources, so those two
     * labels follow the device language while the others do not. It is null until init runs and is
     * not searched by getTagByType.
     */
    public static QuoreTag[] tags_it;
    /**
     * Catalog for language code 3. All six of its records are filed under header1_ko. As a result,
     * getTagBySection with code 3 and that title returns the whole array in declaration order, and
     * any other title returns an empty list. It is null until init runs.
     */
    public static QuoreTag[] tags_ko;

    /**
     * Section titles of the default catalog in display order: index 0 holds header1 and index 19
     * holds header20. Because tags stores its records in the same section order, walking this
     * array and calling getTagBySection(title, 0) for each entry visits every default record once,
     * provided no two titles resolve to the same text. If two titles did resolve to the same text,
     * both lookups would return the merged group. It is null until init builds it at the very end.
     */
    public static String[] headers;
    /**
     * Russian section titles in the order header1_ru to header6_ru. Each is read from the same
     * resource key as one of the default titles, so every string in this array also appears in
     * headers. The init assignments below show the pairing. It is null until init builds it.
     */
    public static String[] headers_ru;
    /**
     * Italian section titles in the order header1_it to header5_it. Each one files at least one
     * record of tags_it, so walking this array with getTagBySection(title, 2) never yields an
     * empty group. It is null until init builds it.
     */
    public static String[] headers_it;
    /**
     * Single-entry title list for the Korean catalog. It holds header1_ko, the section of every
     * record in tags_ko. It is null until init builds it.
     */
    public static String[] headers_ko;

    /**
     * Title of the first default section, filled from R.string.mostpopular. The three general sets
     * labelled from firstpopular, secondpopular and thirdpopular are filed under it and sit at
     * indexes 0 to 2 of tags. Like every header field, its value is copied into each QuoreTag at
     * construction time, so it must be assigned before the tags array is built. A change made
     * afterwards reaches the headers arrays only through another init call.
     */
    public static String header1 = "";
    /**
     * Title of the second default section, filled from R.string.nature. It groups the outdoor sets
     * that follow the popular ones, starting with the record labelled from nature_type and ending
     * with trees. It includes the two landscape variants, which differ only by the " 2" suffix on
     * the label.
     */
    public static String header2 = "";
    /**
     * Title of the third default section, filled from R.string.sky. It groups the weather and sky
     * sets, from sky through cloudy, sunny, rain, cold and snow to moon.
     */
    public static String header3 = "";
    /**
     * Title of the fourth default section, filled from R.string.art. It is the largest default
     * group, covering art, architecture, several photography styles, video, design, drawing and
     * poems. Several subjects in it have a second variant carrying the " 2" suffix.
     */
    public static String header4 = "";
    /**
     * Title of the fifth default section, filled from R.string.animals. It groups the pet and
     * animal sets, starting with the two cats variants and ending with dragons.
     */
    public static String header5 = "";
    /**
     * Title of the sixth default section, filled from R.string.people. It groups sets about
     * individuals, relationships, identities and beliefs, from selfies to blogger.
     */
    public static String header6 = "";
    /**
     * Title of the seventh default section, filled from R.string.social. It groups
     * engagement-oriented sets such as like, follow, shoutout and Comment. No Russian, Italian or
     * Korean title is read from this resource, so with language codes 1 to 3 this title matches
     * nothing unless another resource happens to resolve to the same text.
     */
    public static String header7 = "";
    /**
     * Title of the eighth default section, filled from R.string.family. It groups the family,
     * kids, babies, sister, mother and father sets.
     */
    public static String header8 = "";
    /**
     * Title of the ninth default section, filled from R.string.mood. It groups emotional and
     * time-of-day sets: happy, sad, funny, exhausted, goodmorning, goodnight and spiritual.
     */
    public static String header9 = "";
    /**
     * Title of the tenth default section, filled from R.string.food. It groups food and drink
     * sets, from the record labelled from food_type through desserts, drinks and coffee to pizza.
     */
    public static String header10 = "";
    /**
     * Title of the eleventh default section, filled from R.string.fashion. It groups clothing,
     * makeup, hair, accessory and body-art sets, from ootd to rings.
     */
    public static String header11 = "";
    /**
     * Title of the twelfth default section, filled from R.string.technology. It groups four device
     * and car sets, starting with electronics and ending with jdm.
     */
    public static String header12 = "";
    /**
     * Title of the thirteenth default section, filled from R.string.active. It groups sport,
     * fitness, dance and board-sport sets and ends with adventure.
     */
    public static String header13 = "";
    /**
     * Title of the fourteenth default section, filled from R.string.travel. It holds two general
     * travel variants, followed by country, region and city sets, and ends with city.
     */
    public static String header14 = "";
    /**
     * Title of the fifteenth default section, filled from R.string.lifestyle. It groups work,
     * school, money, vehicle, business and similar everyday sets.
     */
    public static String header15 = "";
    /**
     * Title of the sixteenth default section, filled from R.string.holidays. It groups celebration
     * sets such as wedding, christmas, birthday, halloween and thanksgiving.
     */
    public static String header16 = "";
    /**
     * Title of the seventeenth default section, filled from R.string.entertainment. It groups
     * games, music, books, film, comedy, hobby and craft sets.
     */
    public static String header17 = "";
    /**
     * Title of the eighteenth default section, filled from R.string.celebrities. It groups sets
     * built around individual performers and music groups, including a second kpop variant.
     */
    public static String header18 = "";
    /**
     * Title of the nineteenth default section, filled from R.string.seasons. It groups winter,
     * autumn, summer, spring and december.
     */
    public static String header19 = "";
    /**
     * Title of the last default section, filled from R.string.popular_by_region. It groups sets
     * aimed at particular languages and regions, with two variants for one of them. Its records
     * are the final entries of tags.
     */
    public static String header20 = "";

    /**
     * First Russian title, index 0 of headers_ru. Its records are the opening entries of tags_ru.
     */
    public static String header1_ru = "";
    /**
     * Second Russian title, index 1 of headers_ru. It files the largest Russian group.
     */
    public static String header2_ru = "";
    /**
     * Third Russian title, index 2 of headers_ru.
     */
    public static String header3_ru = "";
    /**
     * Fourth Russian title, index 3 of headers_ru.
     */
    public static String header4_ru = "";
    /**
     * Fifth Russian title, index 4 of headers_ru.
     */
    public static String header5_ru = "";
    /**
     * Sixth and last Russian title, index 5 of headers_ru. Its records close tags_ru.
     */
    public static String header6_ru = "";

    /**
     * First Italian title, index 0 of headers_it. Its records open tags_it.
     */
    public static String header1_it = "";
    /**
     * Second Italian title, index 1 of headers_it.
     */
    public static String header2_it = "";
    /**
     * Third Italian title, index 2 of headers_it.
     */
    public static String header3_it = "";
    /**
     * Fourth Italian title, index 3 of headers_it.
     */
    public static String header4_it = "";
    /**
     * Fifth and last Italian title, index 4 of headers_it. Its records close tags_it.
     */
    public static String header5_it = "";

    /**
     * The only Korean title. It is the section of every record in tags_ko and the sole entry of
     * headers_ko.
     */
    public static String header1_ko = "";

    /**
     * Stores the three values as given, with the third parameter becoming content. The argument
     * order is section, label, text, and every call in init passes a header field first. Swapping
     * the first two arguments would file a record under its label, so getTagBySection would no
     * longer find it by title while getTagByType would match on the title text. No validation
     * happens: null or empty values are kept, and a null section breaks every getTagBySection scan
     * over an array that contains the record.
     */
    public QuoreTag(String section, String type, String data){
        this.type = type;
        this.content = data;
        this.section = section;
    }

    /**
     * Counts '#' characters in the given text with StringUtils.countMatches. It ignores this
     * record's own fields, so it gives the same answer whichever instance it is called on. Null or
     * empty text gives 0. To count a record's own hashtags, pass its content explicitly, as in
     * record.tagsInType(record.content).
     */
    public int tagsInType(String text){
        // The count is per character, not per space-separated token. "#a #b" gives 2, "#a#b" also
        // gives 2 although it is a single token, and "##a" gives 2 as well. A lone "#" surrounded
        // by spaces adds 1 even though no word follows it.
        return StringUtils.countMatches(text, "#");
    }

    /**
     * Orders records by content, ignoring case, in descending order. The comparison takes the
     * argument's text first and this record's text second, the reverse of the usual form. With
     * this.content "#a" and another.content "#b", "#b".compareToIgnoreCase("#a") is positive, so
     * this sorts after another and a sort puts the "#b" record first. Section and label play no
     * part, so records from different sections interleave after sorting. A null content on either
     * side throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull QuoreTag another) {
        // The receiver and argument are swapped relative to the usual ascending comparison. The
        // sign of the result is therefore inverted, which every sort relying on the natural
        // ordering inherits. Records whose texts differ only in letter case compare as 0 and keep
        // the order a stable sort gives them.
        return another.content.compareToIgnoreCase(this.content);
    }

    /**
     * Returns the records of one language array whose section text equals the given title, in the
     * order they appear in that array. The language code selects the array: 0 default, 1 Russian,
     * 2 Italian, 3 Korean. Because titles are compared as text, a title from one language can also
     * select records in another. getTagBySection(header10, 1) returns the first Russian group,
     * since header10 and header1_ru were both read from R.string.food. Each call allocates a new
     * list, but the records inside are the shared catalog objects.
     */
    public static ArrayList<QuoreTag> getTagBySection(String section, int language){
        // A new list per call, so callers may add, remove or reorder its elements without touching
        // the static arrays. Changing a record's fields through the list, however, changes the
        // catalog entry itself, because the elements are the same objects the arrays hold.
        ArrayList<QuoreTag> result = new ArrayList<>();
        QuoreTag[] languageTags = new QuoreTag[0];
        // No default branch: an unknown language keeps the empty array above. A known language
        // whose array is still null (init not yet called) fails at languageTags.length.
        switch (language){
            // Code 0 selects the default array, the same one getTagByType searches. A record found
            // here by title can therefore also be found there by label.
            case 0: languageTags = tags;break;
            // Code 1 selects the Russian array. Its six titles repeat default title text, so the
            // matching entries of headers work as keys here as well.
            case 1: languageTags = tags_ru;break;
            // Code 2 selects the Italian array, whose titles are read from resource keys that no
            // default title uses.
            case 2: languageTags  = tags_it;break;
            // Code 3 selects the Korean array, which has a single section, so only header1_ko text
            // produces a non-empty result.
            case 3: languageTags  = tags_ko;break;
        }

        // Linear scan of the whole array on every call, with no index by section. Matches are
        // appended in array order, which for the arrays built by init keeps each section's records
        // in their declared order.
        for(int i = 0;i<languageTags.length;i++){
            // Calls equals on the stored section with the argument. A null argument never matches
            // and yields an empty result; otherwise an exact, case-sensitive text match is
            // required. Text read from resources after the device language changed will not match
            // records built by an earlier init call, because those records still hold the text
            // from that earlier configuration.
            if(languageTags[i].section.equals(section)){
                result.add(languageTags[i]);
            }

        }
        // Never null. No match, an unknown language code, or an empty language array all come back
        // as an empty list.
        return result;
    }

    /**
     * Finds a default-language record by its label and returns the first one in array order. It
     * returns null when nothing matches or when type is null. Only tags is searched, whatever
     * language the caller works in. getTagByType(header3) returns the weather group's first
     * record, because the group's title and that record's label come from R.string.sky.
     * getTagByType(header1_ko) returns null even though a Korean record carries that exact label.
     */
    public static QuoreTag getTagByType(String type){
        // Throws NullPointerException if init has not run yet, because tags.length is read on a
        // null array.
        for(int i = 0; i < tags.length; i++) {
            // Exact, case-sensitive comparison. Labels that differ only by a suffix such as " 2"
            // are distinct keys, so the second variant of a subject is found only when the suffix
            // is part of the argument, as in getTagByType(landscapeLabel + " 2").
            if (tags[i].type.equals(type)) {
                return tags[i];
            }
        }
        // Reached only when no label matched; callers must handle the null result.
        return null;
    }

    /**
     * Builds all catalog state from the given Context and must run before any lookup. The steps
     * are ordered: header fields first, then the four language arrays whose records copy those
     * header values, then the headers arrays that collect the titles. All strings are read at call
     * time, so the catalog reflects the configuration the Context has at that moment. Calling init
     * again rebuilds every array and replaces the static references, while arrays and lists
     * obtained from earlier calls keep their old contents.
     */
    public static void init(Context context){

        // The header assignments must stay ahead of the array initializers below. Each new
        // QuoreTag copies a header field's current value at construction. If the arrays were built
        // first, their records would carry whatever the fields held before this call, and they
        // would no longer match the freshly read titles that end up in the headers arrays.
        header1 = context.getString(R.string.mostpopular);
        header2 = context.getString(R.string.nature);
        // R.string.sky is read again below as the label of the first weather record, so this title
        // text also works as a label key: getTagByType(header3) finds that record.
        header3 = context.getString(R.string.sky);
        // R.string.art is also the label of the first record in this section, so
        // getTagByType(header4) returns that record rather than null.
        header4 = context.getString(R.string.art);
        header5 = context.getString(R.string.animals);
        header6 = context.getString(R.string.people);
        header7 = context.getString(R.string.social);
        // R.string.family is also the label of the first record in this section, so this title,
        // passed to getTagByType, returns that record.
        header8 = context.getString(R.string.family);
        header9 = context.getString(R.string.mood);
        header10 = context.getString(R.string.food);
        header11 = context.getString(R.string.fashion);
        header12 = context.getString(R.string.technology);
        header13 = context.getString(R.string.active);
        // The travel group includes a country record labelled from R.string.italy, the same
        // resource that later fills header5_it. That is why getTagByType(header5_it) returns this
        // default travel record and not an Italian one.
        header14 = context.getString(R.string.travel);
        header15 = context.getString(R.string.lifestyle);
        header16 = context.getString(R.string.holidays);
        header17 = context.getString(R.string.entertainment);
        header18 = context.getString(R.string.celebrities);
        header19 = context.getString(R.string.seasons);
        header20 = context.getString(R.string.popular_by_region);

        // The Russian titles are read from default resource keys rather than keys of their own, so
        // each equals one default title. This one equals header10. getTagBySection(header10, 0)
        // returns the default food group, and getTagBySection(header10, 1) returns the four
        // Russian records filed under this title.
        header1_ru = context.getString(R.string.food);
        // Same resource as header6, so that title, passed with code 1, selects the ten Russian
        // records filed here.
        header2_ru = context.getString(R.string.people);
        // Same resource as header5; with code 1 it selects the two Russian records filed under
        // this title.
        header3_ru = context.getString(R.string.animals);
        // Same resource as header2; with code 1 it selects the seven Russian records of this
        // group.
        header4_ru = context.getString(R.string.nature);
        // Same resource as header17; with code 1 it selects the two Russian records of this group.
        header5_ru = context.getString(R.string.entertainment);
        // Same resource as header16; with code 1 it selects the four Russian records that close
        // tags_ru.
        header6_ru = context.getString(R.string.holidays);

        // Unlike the Russian block, the Italian titles read resource keys that no default title
        // uses. This one files the first two records of tags_it.
        header1_it = context.getString(R.string.popular_it);
        // Files the five records that follow the opening pair in tags_it.
        header2_it = context.getString(R.string.nature_it);
        // Files the next four Italian records.
        header3_it = context.getString(R.string.food_it);
        // Files two Italian records.
        header4_it = context.getString(R.string.art_it);
        // R.string.italy also labels a default travel record. This title files the eight records
        // that end tags_it, and passing it to getTagByType returns that default record instead.
        header5_it = context.getString(R.string.italy);

        // The only Korean title. Four of the six Korean labels read this same resource, three of
        // them with a numeric suffix. The title therefore equals the first label, but getTagByType
        // still cannot find it because it searches only tags.
        header1_ko = context.getString(R.string.popular_korean);


        // Records are listed section by section in the same order as headers, and within a section
        // in display order. Labels are read from resources here, with " 2" appended for a second
        // set on the same subject so both stay distinct for getTagByType. Reordering entries
        // changes the order getTagBySection returns. Moving an entry under a different header
        // field moves it to that section.
        tags =  new QuoreTag[] {

                new QuoreTag(header1, context.getString(R.string.firstpopular),
                        "\uD83D\uDD1D #love #instagood #photooftheday @sample.handle #photoeveryday #cute #picture #beautiful #followme #happy #follow #fashion #pic #picoftheday #like4like #toptags #200likes #instadaily #friends #instagrammers #fun #smile #igers #instalike #likeforlike #20likes #10likes #pretty #instamood #follow4follow #photography "
                ),
                new QuoreTag(header1, context.getString(R.string.secondpopular),
                        "\uD83D\uDD1D #amazing #style @sample.handle #100likes #nofilter #bestoftheday #50likes #life #instagram #swag #followforfollow #sun #fitness #f4f #l4l #beauty #pretty #music #toptags #tagstagramers #beach #sweet #lol #photo #cool #nice #party #night #girls #sunset #iphoneonly "
                ),
                new QuoreTag(header1, context.getString(R.string.thirdpopular),
                        "\uD83D\uDD1D #funny #baby #webstagram #followback @sample.handle #foodporn #tweegram #hot #makeup #instasize #ootd #my #iphonesia #black #instapic #instacool #pink #blue #yummy #instafollow #toptags #instalove #igdaily #healthy #likes #wcw #model #red #awesome #gym #sweet "
                ),
                new QuoreTag(header2, context.getString(R.string.nature_type),
                        "\uD83C\uDF3F #nature #toptags @sample.handle #theoutdoorfolk #nature_lovers #nature_brilliance #ff_nature #naturephotography #natureshots #outdoors #nature_good #ig_today #earthgallery #tree_magic #tree #colors #clouds #natureworld_photography #light #naturesfinest #landscape #ig_naturelovers #ig_nature #skylovers #natureswonder #weather #ig_worldclub #world_shotz #naturegram #mothernature "
                ),
                new QuoreTag(header2, context.getString(R.string.beach),
                        "\uD83C\uDF0A #beach #sun #nature @sample.handle #toptags #water #ocean #lake #instagood #photooftheday #beautiful #sky #clouds #cloudporn #fun #pretty #sand #reflection #amazing #beauty #beautiful #shore #waterfoam #seashore #waves #wave "
                ),
                new QuoreTag(header2, context.getString(R.string.sunset),
                        "\uD83C\uDF04 #sky #sun #sunset @sample.handle #toptags #sunshine #sol #red #sunsets_oftheworld #twilightscapes #sky #clouds #sunset_pics #sunsetsniper #ig_sunsetshots #all_sunsets #igsunset #orange #instasunsets #sunset_vision #super_photosunsets #ig_sunset #sunrays #sunsetlovers #sungoesdown #scenicsunset #sunsetoftheworld #sunbeam #world_globalsky #sunsetvision #clouds "
                ),
                new QuoreTag(header2, context.getString(R.string.sunrise),
                        "\uD83C\uDF05 #sun #sunrise @sample.handle #sunshine #sky_collection #twilightscapes #sunriselovers #nature #skylight #sunrise_sunset_aroundworld #sunrise #sunriselover #sunlover #beautiful #beautifulday #beautifulview #beautifulshare #amazingview #toptags #beautifulmorning #beautifullife #beautifulworld #beautifultoday #beautifulphoto #beautifulplace #beautifulscenery #view #sunrise_lovers #sunrise_maddness #sunrise_sunset_worldwide #naturelovers "
                ),
                new QuoreTag(header2, context.getString(R.string.flowers),
                        "\uD83C\uDF38 #flowers #flower #igscflowers #toptags @sample.handle #floral_splash #petals #garden_explorers #total_flowers #macroflowers_kingdom #mta_flowers #superb_flowers #blossom #sopretty #flowerzdelight #bestflowerspics #flowerstagram #flowersofinstagram #macro_brilliance #flowerslovers #macrophoto #kings_flora #floral #florals #tv_flowers #flowermagic #instablooms #bloom #awesome_florals #flowerpot #floweroftheday "
                ),
                new QuoreTag(header2, context.getString(R.string.sea),
                        "\uD83C\uDF0A #sea #beach #toptags @sample.handle #sand #water #waves #wave #lovesea #blue #nature_brilliance #naturelovers #seascape #water_brilliance #beautiful #water_captures #natureza #vitaminsea #seaview #refelctions #summervibes #seaside #riverside #ocean #amazing #nature #ripples #water_shots #waterfall #bluesea #sealovers "
                ),
                new QuoreTag(header2, context.getString(R.string.landscape),
                        "\uD83C\uDFDE #landscape #amazing #view #trip @sample.handle #tree #sky #mountains #nature #landscape_lovers #landscapelovers #landscape_lover #landscapehunter #landscapes #toptags #landscapestyles #trees #treestagram #treescape #naturelovers #naturelover #nature_seekers #natureonly #nature_shooters #nature_prefection #naturediversity #naturephotography #naturewalk #naturegram #naturelove #naturephoto "
                ),
                new QuoreTag(header2, context.getString(R.string.landscape) + " 2",
                        "\uD83C\uDFDE #artofvisuals #toptags @sample.handle #ic_landscapes #keepitwild #huffpostgram #landscape #adventure #streetdreamsmag #archivecollectivemag #justgoshoot #minimal #discoverearth #moodygrams #thecreatorclass #welivetoexplore #landscape_lovers #nature #contemporaryart #welivetoexplore #neverstopexploring #wildernessculture #stayandwander #lensculture #nothingisordinary #liveauthentic #way2ill #archdaily #worldprime #visualsoflife "
                ),
                new QuoreTag(header2, context.getString(R.string.mountains),
                        "\uD83C\uDFD4 #mountain #mountains @sample.handle #toptags #mountainbike #mountaindew #mountainbiking #mountainview #mountainlife #mountaineering #mountaintop #mountainman #mountainclimbing #mountaineers #mountaingirls #mountaineer #mountaincreek #mountainlion #mountainliving #mountainesia #mountainbikes #mountaindog #mountainworld #mountainhigh #mountainlove #mountainside #mountainbikersbr #mountaingirl #mountainbiker #mountainporn #mountainclimbers "
                ),
                new QuoreTag(header2, context.getString(R.string.trees),
                        "\uD83C\uDF33 #trees #tree @sample.handle #toptags #landscape #nature #branches #oldtree #treespleasure #treescape #treeframing #treeshunter #treetops #treestagram #treelove #treelover #treesofinstagram #tree_pictures #tree_love #naturelovers #tree_captures #treescollection #forest #view #tree_shotz #tree_magic #treestyles_gf #tree_lovers #tree_perfection #ww_nature_trees #scenery "
                ),
                new QuoreTag(header3, context.getString(R.string.sky),
                        "\uD83D\uDDFE #sky #clouds #fabskyshots @sample.handle #skylovers #bluesky #cloudstagram #beautiful #cloudporn #skyporn #air #toptags #blue #white #ic_skies #beauty #global_sky #skysnappers #skieshunter #igworldsky #thebestskyever #iskyhub #cloudwhisperers #photowall_sky #sky_captures #naturegram #skylines #skyview #instadaily #horizon #amazing "
                ),
                new QuoreTag(header3, context.getString(R.string.cloudy),
                        "\u2601\uFE0F #clouds #cloud #cloudporn #weather #toptags @sample.handle #lookup #sky #skies #skyporn #cloudy #instacloud #instaclouds #instagood #nature #beautiful #gloomy #skyline #horizon #overcast #instasky #epicsky #crazyclouds #photooftheday #cloud_skye #skyback #insta_sky_lovers #iskyhub "
                ),
                new QuoreTag(header3, context.getString(R.string.sunny),
                        "\u2600\uFE0F\uFE0F #sun #sunny #sunnyday #toptags @sample.handle #sunnydays #sunlight #light #sunshine #shine #nature #sky #skywatcher #thesun #sunrays #photooftheday #beautiful #beautifulday #weather #summer #goodday #goodweather #instasunny #instasun #instagood #clearskies #clearsky #blueskies #lookup #bright #brightsun "
                ),
                new QuoreTag(header3, context.getString(R.string.rain),
                        "\u2614\uFE0F\uFE0F\uFE0F #rain #raining #rainyday #toptags @sample.handle #pouring #rainydays #water #clouds #cloudy #photooftheday #puddle #umbrella #instagood #gloomy #rainyweather #rainydayz #splash #downpour #instarain #sky #moment #amazing #instadaily "
                ),
                new QuoreTag(header3, context.getString(R.string.cold),
                        "\u2744\uFE0F #cold #toocold #rainyday #toptags @sample.handle #coldweather #itscold #coldaf #coldday #freddo #socold #coldnight #coldmornings #imcold #verycold #instalike #instalikes #instacold #supercold #gettingcold #feelingcold #freezing #toocoldoutside #followme #frozen #instadaily #follow #life "
                ),
                new QuoreTag(header3, context.getString(R.string.snow),
                        "\u2744\uFE0F #snow #snowing #winter #toptags @sample.handle #snowman #snowy #snowfall #letitsnow #cold #ice #white #weather #sky #skies #frosty #frost #chilly #nature #snowflakes #instagood #wintertime #winterwonderland #whiteworld #joy #instawinter #instasnow #lovesnow #photooftheday #snowtime #blizzard "
                ),
                new QuoreTag(header3, context.getString(R.string.moon),
                        "\uD83C\uDF19 #moon #moonlight #moonshine #toptags @sample.handle #moonrock #moonrocks #fullmoon #halfmoon #newmoon #themoon #goodnightmoon #mooney #sky #skies #moonphases #moonlovers #moonrise #nature #instamoon #ig_moon #nightsky #luna #lunar #lunas #ig_moonshots #space #lovesnow #photooftheday #webstagram #ig_moons "
                ),
                new QuoreTag(header4, context.getString(R.string.art),
                        "\uD83C\uDFA8 #art #toptags #artist @sample.handle #artistic #artists #arte #artlovers #instaartoftheday #myart #artwork #illustration #graphicdesign #artstagram #color #bestartfeatures #instaart #painting #drawing #art_community #paintings #watercolor #watercolour #ink #creative #sketch #sketchoftheday #pencil #artistsofinstagram #artistsoninstagram #artoftheday "
                ),
                new QuoreTag(header4, context.getString(R.string.art) + " 2",
                        "\uD83C\uDFA8 #art #toptags #artnerd @sample.handle #artsy #painting #sketch #drawing #arts_help #artfido #artshare #worldofartists #art_spotlight #art_collective #artsanity #supportart #arts_gallery #igart #pencildrawing #sketchbook #fineart #spotlightonartists #originalart #artvisual #art_worldly #instaartist #disegno #art_empire #artfeauture "
                ),
                new QuoreTag(header4, context.getString(R.string.architecture),
                        "\uD83C\uDFDB #architecture #toptags #building @sample.handle #architexture #city #buildings #skyscraper #urban #design #minimal #cities #town #street #art #arts #architecturelovers #abstract #lines #instagood #beautiful #archilovers #architectureporn #lookingup #style #archidaily #composition #geometry #perspective #geometric #pattern "
                ),
                new QuoreTag(header4, context.getString(R.string.photography),
                        "\uD83D\uDCF7 #photography #photo @sample.handle #photos #toptags #photographyeveryday #ig_shutterbugs #photographer #photographysouls #visualsoflife #photoart #ilovephotography #photographyislife #photographyislifee #ig_great_pics #instaphotography #digitalphotography #photographylovers #photographylover #photographyart #photographie #mobilephotography #weddingphotography #photooftheday #photographs #photographerlife #exposure #peoplescreatives #justgoshoot #capture #photoartist "
                ),
                new QuoreTag(header4, context.getString(R.string.photography) + " 2",
                        "\uD83D\uDCF7 #lookslikefilm #toptags @sample.handle #lovemyphotos #makeportraits #folkphotography #modelwanted #creative_portraits #adventurealways #livefolk #explorationgram #justgoshoot #chasinglight #portraitpage #hotisthenewblack #bleachmyfilm #visualauthority #ftwotw #under3kyo #featurepalette #coolocean #ftmedd #photographysouls #quietthechaos #folkportraits #ftmeof #sonyalpha #bravoportraits #followmyadventure #alphacollective #collectivetrend "
                ),
                new QuoreTag(header4, context.getString(R.string.street_photo),
                        "\uD83C\uDFD9 #fromstreetwithlove #toptags @sample.handle #life_is_street #toptags @sample.handle #ig_shutterbugs #worldstreetphotography #photoobserve #streetphoto #loves_street #streetlife #street_photo_club #streetleaks #streetphotography #ig_streetphotography #raw_streets #ig_streetpeople #worldstreetfeature #street_storytelling #streetselect #capturestreets #ourstreets #streetsgrammer #wearethestreet #street_focus_on #everybodystreet #lensculturestreets #streetdreamsmag #storyofthestreet #street #peopleportraits "
                ),
                new QuoreTag(header4, context.getString(R.string.macro),
                        "\uD83D\uDCF7 #macro #macros @sample.handle #macrophotography #toptags #macrophoto #macrolens #macroworld #macrolovers #macro_secrets #photoart #infiniy_macro #closeup #upclose #macro_captures #macro_freaks #macro_perfection #ig_macro #top_macro #igbest_macros #loves_macro #igmacro #macrooftheday #macroshot #macronature #macro_friends #tgif_macro #macro_brilliance #macro_vision #macro_mood #best_expression_macro "
                ),
                new QuoreTag(header4, context.getString(R.string.slr),
                        "\uD83C\uDF9E #photography #slr @sample.handle #slrcamera #toptags #photographyeveryday #ig_shutterbugs #photographer #canon #nikon #slrcanon #ilovephotography #dslr_photography #dslr #slr_photography #keepfilmalive #photos #photographylovers #beautiful #instagood #picoftheday #slr_shot #analog #photooftheday #filmcamera #all_shots #film #analogphotography #focus #capture #kodak "
                ),
                new QuoreTag(header4, context.getString(R.string.cinematography),
                        "\uD83D\uDCF7 #cinematography #cinemagraph @sample.handle #cinemagraphs #toptags #photographyeveryday #filmmaker #filmmaking #cinemagrapher #cinematic #photoart #photography #filmstill #art #film #editor #movies #photographylovers #cinema #instagood #filmmakinglife #motionimage #instashot #color #all_shots #ig_captures #composition #focus #capture #moment "
                ),
                new QuoreTag(header4, context.getString(R.string.sensible),
                        "\uD83D\uDC97 #sensible #instamoment #toptags @sample.handle #art #beautiful #instagood #picoftheday #20likes #followbackteam #f4f #photooftheday #love #amour #sense #femme #adorable #all_shots #ig_sensual_art #loves_sensuality #loves_passione #gods_eros #eroticphotography #eroticart #syn_sensualart #sensual_art #sensuality "
                ),
                new QuoreTag(header4, context.getString(R.string.vsco),
                        "\uD83C\uDF04 #vsco #vscoapp @sample.handle #vscoart #toptags #vscocam #vscocool #vscoedit #vscofilm #vscogood #vscogram #vscogrid #vscoweekly #instavsco #instacam #vscocamphotos #vscocamonly #vscoartist #vsco_daily #vscoworld #vscophile #vsconature #vscofeature #bevsco #nothingisordinary #vscocamdaily "
                ),
                new QuoreTag(header4, context.getString(R.string.vsco) + " 2",
                        "\uD83C\uDF04 #vscoedits #vscophotos @sample.handle #vscography #toptags #vscosnaps #vscoshots #vscocamera #vscoph #vscobeau #vscofeed #vscotop #vscotoptags #vscoviews #vscobest #vscophoto #vscocamphotos #vscovisuals #vscoism #vscogoodshot #vscoamazing #vscoinspiration #vscocamgram #vsco\uD83D\uDCF7 #vscolook #vscoinfinite "
                ),
                new QuoreTag(header4, context.getString(R.string.vsco_brazil),
                        "\uD83C\uDF04 #vscogrambr #vscobrasil #toptags @sample.handle #visualbrasil #instacafofo#ladraodemomentos #harquivos #degavetatitalentonosdedos #fotoarte #vsco #thafterlighttivscogood #tivscovibe #tvscodaily #tifamiliatc#vscofamily #familiavsco #vscografias#vscobrasiloficial #projetotc #vsco #br #aquareladetalentos #jardim #fotograficottinstatc #tumblrcity #hachadosdasemanatinstagrambrasil #bomdia #boatarde #boanoite "
                ),
                new QuoreTag(header4, context.getString(R.string.video),
                        "\uD83C\uDFAC #videogram #awesomevideo #videoshoot @sample.handle #iphonesia #myvideo #love #toptags #videoshow #cute #instav #videooninstagram #video #videoclip #tweegram #videooftheday #videography #videodiary #instagramvideos #instavideo #videogames #videostar #videogame #instagramvideo #videos "
                ),
                new QuoreTag(header4, context.getString(R.string.blackwhite),
                        "\uD83D\uDD32 #black #igersbnw @sample.handle #bwoftheday #toptags #noiretblanc #noirlovers #bwbeauty #white  #blancinegre #monochrome #bw_lover #bnw_creatives #blancoynegro #total_bnw #art #bw_society #bnw_fabulous #blackandwhite #www_bnw #bwstyles_gf #bandw #beautiful #perfect #nb #noir #bw #mono #bnw #monoart "
                ),
                new QuoreTag(header4, context.getString(R.string.minimal),
                        "\u2B1C\uFE0F #minimal #toptags @sample.handle #minimalove #minimalistic #minimalism #simplicity #minimalisdb #stayabstract #photography #symmetry #min #minimalist #minimalove #minimalisbd #instagood #simple #picoftheday #edit #art #artist #beautiful #minimalismo #minimalista "
                ),
                new QuoreTag(header4, context.getString(R.string.abstractart),
                        "\uD83D\uDD37 #abstract #abstractart @sample.handle #toptags #abstraction #abstracters_anonymous #abstracto #abstract_buff #abstractors_anonymous #abstractpainting #abstractmybuilding #abstractexpressionism #abstractobsession #abstractphotography #abstractartist #abstractarchitecture #abstracteyesat42 #abstracture #abstracts #abstracting_architects #abstractphoto #abstractrus #abstracttattoo #abstractexpressionist #abstract_art #abstractporn #abstractmyarchitecture #abstractandinteresting #abstractogram #abstracted #abstractarts "
                ),
                new QuoreTag(header4, context.getString(R.string.hdr),
                        "\uD83D\uDCA1 #hdr #hdriphoneographer @sample.handle #toptags #hdrspotters #hdrstyles_gf #hdri #hdroftheday #sfx_hdr #hdriphonegraphy #hdrepublic #hdr_lovers #awesome_hdr #hdrpro #jj #hdrimage #hdr_gallery #hdr_love #hdrfreak #hdrart #hdrphoto #hdrfusion #hdrmania #hdrstyles #ihdr #hdr_pics "
                ),
                new QuoreTag(header4, context.getString(R.string.color_splash),
                        "\uD83D\uDD8C\uFE0F #passion_for_splashing #splash_addiction #almostperfect_splash #bestsplashpics #fivearts_bwsplash #splash_creative_pictures #colorsplash_dr #total_splash #splashmood #toptags @sample.handle #lucky_csplash #gallery_of_splash #splash_stronger #loves_colorsplash #splash_reflex #bnw_legit #infinity_colorsplash #tv_splashing #addicted_to_splash #fever_splash #enjoy_splash #worldcolours_splash #stars_splash #igw_splash #colorsplash_super_pics #fm_alltags #splashing_arts #total_splash "
                ),
                new QuoreTag(header4, context.getString(R.string.color_splash) + " 2",
                        "\uD83D\uDD8C\uFE0F #splash_mania__ #colorsplash #toptags @sample.handle #best_expression_splash #loves_united_splash #ok_splash #solo_splash #vivosplash #ig_ag #superb_bwsplash #be_one_splash #fm_alltags #www_splash #colorsplash_class #turkobjektif_splash #9vaga_splash9 #colorsplash_bu #igmw_alltags #match__splash #cb_colorsplash #tw_hotshots #ig_splash #tgif_colorsplash #colorsplurge #bnwsplash_perfection #tv_colorsplash #splash_oftheworld #bnw_demand "
                ),
                new QuoreTag(header4, context.getString(R.string.design),
                        "\uD83D\uDCCC #design #designer #toptags @sample.handle #designed #designs #fashiondesign #interiordesign #architecture #architect #artist #classical #clean #beautiful #perfect #shiny #amazing #best #hairdesign #craft #antique #vintage #retro #line #linedesign #homestyling #styling #style #stylist #good #artwork "
                ),
                new QuoreTag(header4, context.getString(R.string.graphic_design),
                        "\u270F\uFE0F #graphicdesign #toptags @sample.handle #design #designer #designed #designs #graphic #graphics #adobe #illustrator #photoshop #cs6 #vector #professional #printers #webdesign #site #website #artist #classical #clean #beautiful #perfect #shiny #amazing #best #artistic #artists #arte #colorful "
                ),
                new QuoreTag(header4, context.getString(R.string.mosque),
                        "\uD83D\uDD4C #mosque #mosques #cami #architecture #photooftheday #toptags @sample.handle #islam #islamic #muslim #muslims #beautiful #love #look #like #beautifulbuilding #view #beautifulmosque #minaret #ig #igers #place #pray #muslimah #inspired #mosquesofworld #mosquesoftheworld #islamempire #mezquita "
                ),
                new QuoreTag(header4, context.getString(R.string.drawing),
                        "\uD83D\uDD8C #draw #drawing #painting #color #paint #toptags @sample.handle #drawings #sketch #drawn #disegno #beautiful #desenho #sketchbook #like #artlovers #illusration #galleryart #ig_artistry #sketch_daily #igers #illustrator #artistic_share #art_we_inspire #artwork #creative #instaart #artist #art #artstagram "
                ),
                new QuoreTag(header4, context.getString(R.string.poems),
                        "\uD83D\uDCDD #poems #poem #poetry #prose #paint #toptags @sample.handle #poetrycommunity #writing #instapoetry #writerscommunity #poenoftheday #writersofinstagram #writingcommunity #poetsofinstagram #poetsofig #wordgasm #poetsociety #igpoet #typewriter #creativewriting #emotions #mywords #fellings #thought #creative #poetryisnotdead #poetryislife #art #spilledink "
                ),
                new QuoreTag(header5, context.getString(R.string.cats),
                        "\uD83D\uDC31 #cat #cats @sample.handle #catsagram #toptags #catstagram #instagood #kitten #kitty #kittens #pet #pets #meong #neko #petstagram #petsagram #photooftheday #catsofinstagram #ilovemycat #instagramcats #kucing #catoftheday #lovecats #furry #sleeping #lovekittens #adorable #catlover #instacat "
                ),
                new QuoreTag(header5, context.getString(R.string.cats) + " 2",
                        "\uD83D\uDC31 #kucingmalas #kucingmanja @sample.handle #toptags #manja #kucingcomel #kucinglucu #meong #catgram #catsgram #gatos #gatti #kediler #Katzen #katten #Γάτες #Katės #animals #petstagram #cats_of_instagram #cats_of_world #catgram #kittycat #nekoclub #picneko #bestmeow #kucing #catlove #cutecats #nekostagram #catlife "
                ),
                new QuoreTag(header5, context.getString(R.string.sphynx_cat),
                        "\uD83D\uDC31 #sphynx #sphynxcat #toptags @sample.handle #sphynxofinstagram #sphynxlove #sphynxlair #sphynxtagram #sphynxkitten #sphynxclub #sphynxlife #sphynxcats #sphynxstagram #sphynxoftheday #sphynxofig #phynxswag #sphynx_feature #sphynxlovers #sphynxcatsofinstagram #sphynxkitty #sphynxcatsruletheworld #sphynxlover #sphynxworld #sphynx_life #cats #catsconnect #sphynxdaily #sphynxsquad #sphynxoninstagram #cat #catsofinstagram "
                ),
                new QuoreTag(header5, context.getString(R.string.dogs),
                        "\uD83D\uDC36 #dog #dogs @sample.handle #toptags #puppy #pup #cute #eyes #instagood #dogs_of_instagram #pet #pets #animal #animals #petstagram #petsagram #dogsitting #photooftheday #dogsofinstagram #ilovemydog #instagramdogs #nature #dogstagram #dogoftheday #lovedogs #lovepuppies #hound #adorable #doglover #instapuppy #instadog "
                ),
                new QuoreTag(header5, context.getString(R.string.fish),
                        "\uD83D\uDC20 #fish #toptags #aquarium @sample.handle #aquarist #aquariumfish #fishtank #goldenfish #fishporn #instafish #instagood #swim #swimming #water #coral #reef #marineaquarist #fishhobby #instafish #petsofinstagram #reeftank #tropical #tropicalfish #aquaria #photooftheday #saltwater #freshwater #beautiful #ocean #watertank "
                ),
                new QuoreTag(header5, context.getString(R.string.insects),
                        "\uD83D\uDC1D #insects #insect #butterflyworld @sample.handle #butterflies #bug #bugs #toptags #bugslife #macro #closeup #nature #animals #animals #instanature #instagood #macrogardener #macrophotography #butterfliesofinstagram #hd_butterflies #macro_creature_feature #macro_captures #macro_mood #insectsofinstagram #wildlife #nature_shooters #entomology #naturelovers #lovenature #nature_perfection "
                ),
                new QuoreTag(header5, context.getString(R.string.horses),
                        "\uD83D\uDC0E #horses #horse #horsesofinstagram #toptags @sample.handle #horseshow #horseshoe #horses_of_instagram #horsestagram #instahorses #wild #mane #instagood #grass #field #farm #nature #pony #ponies #ilovemyhorse #babyhorse #beautiful #pretty #photooftheday #gallop #jockey #bestoftheday #awesome #rider #riders #riding "
                ),
                new QuoreTag(header5, context.getString(R.string.animals_type),
                        "\uD83D\uDC3E #animals #animal #toptags @sample.handle #wildlife #nature #tagsta #tagsta_nature #instalife #dayshots #wild #natgeohub #igs #instanature #awesome_shots #nature_shooters #vida #fauna #animalsofinstagram #animali #naturaleza #natura #tagstagramers #instanaturelover #ilove #instagood "
                ),
                new QuoreTag(header5, context.getString(R.string.dragons),
                        "\uD83D\uDC32 #dragon #drache #toptags @sample.handle #drachenkopf #serpichita #blood #drachenblut #drachenherz #drachenlord #drachenreiter #drachenfan #drachenauge #drachen #drachenmond #mythology #mythologie #mythologicalcreatures #\uD83D\uDC32 #\uD83D\uDC09 #fantasy #dragons #fantasie #manga #anime #eragon #wallpaper #picture #dragonfan #cool #fangirl "
                ),
                new QuoreTag(header6, context.getString(R.string.selfies),
                        "\uD83C\uDD92 #selfie #selfienation @sample.handle #toptags #selfies #instahub #me #queenselfie #pretty #handsome #instaselfie #selfietime #bestselfiepics #shamelessselefie #selfieaddict #selfiegram #thehub_portraits #like #selfienation #portrait #igers #followme #kings_selfie #smile #igdaily #selfieoftheday #follow #style #best_expression_face "
                ),
                new QuoreTag(header6, context.getString(R.string.me),
                        "\uD83D\uDCF7 #selfie #me @sample.handle #toptags #myself #me\u2764\uFE0F #looks #pic #instamood #instapicture #instadaily #instaselfie #mylife #igers #followme #life #like #self #fun #l4l #myway #followme #style #smile #igdaily #onlyme #follow #lovely #pose "
                ),
                new QuoreTag(header6, context.getString(R.string.smile),
                        "\uD83D\uDE04 #smile #smiling @sample.handle #toptags #smiles #beautifulsmile #smiley #smilee #pretty #happy #instagood #instasmile #smilesmilesmile #smilez #smilemore #smilealways #like #smileeveryday #allsmiles #igers #fun #followme #instalove #smilefordays #igdaily #keepsmiling #follow #thatsmile #prettysmile "
                ),
                new QuoreTag(header6, context.getString(R.string.girls),
                        "\uD83D\uDC78 #girl #girls #love #me @sample.handle #toptags #cute #picoftheday #beautiful #photooftheday #instagood #fun #smile #pretty #follow #followme #hair #friends #swag #sexy #hot #cool #kik #fashion #igers #instagramers #style #sweet #eyes #beauty #look "
                ),
                new QuoreTag(header6, context.getString(R.string.boys),
                        "\uD83D\uDC71 #guys #guy #boy #toptags @sample.handle #boys #love #me #cute #handsome #picoftheday #photooftheday #instagood #fun #smile #dude #follow #followme #swag #hot #cool #kik #igers #instagramers #eyes "
                ),
                new QuoreTag(header6, context.getString(R.string.love),
                        "\uD83D\uDC95 #love #couple #toptags @sample.handle #cute #adorable #kiss #kisses #hugs #romance #forever #girlfriend #boyfriend #gf #bf #bff #together #photooftheday #happy #me #girl #boy #beautiful #instagood #instalove #loveher #lovehim #pretty #fun #smile #xoxo "
                ),
                new QuoreTag(header6, context.getString(R.string.friends),
                        "\uD83D\uDC6B #friend #friends #fun #toptags @sample.handle #funny #love #instagood #igers #friendship #party #chill #happy #cute #photooftheday #live #forever #smile #bff #bf #gf #best #bestfriend #lovethem #bestfriends #goodfriends #besties #awesome #memories #goodtimes #goodtime "
                ),
                new QuoreTag(header6, context.getString(R.string.blonde),
                        "\uD83D\uDC9B #gold #blondehair #toptags @sample.handle #longhair #blondguy #hairposts #hairdo #goldhair #hairstyles #light #fun #hairstyle #haircolour #hair #cute #instahair #outfit #fashionstyle #lighthair #blondgirl #fashionable #haircut #fashiondiaries #blonde #instafashion #coolhair #fashion #hairdye #haircolor #beautiful "
                ),
                new QuoreTag(header6, context.getString(R.string.black_girls),
                        "\uD83D\uDC78\uD83C\uDFFE #blackgirls #blackgirlsrock #toptags @sample.handle #melanin #myblackisbeautiful #blackgirlmagic #melaninonfleek #blackwoman #blackqueen #ebony #blackexcellence #blackandproud #afrocentric #melaninpoppin #knowledgeispower #conscious #problack #blackmodel #teamnatural #naturallyshesdope #teamnatural #naturalhaircommunity #naturalhairdaily #blackpower #afropunk #knowthyself #knowledgeofself #awakened "
                ),
                new QuoreTag(header6, context.getString(R.string.party),
                        "\uD83D\uDC6F #party #toptags #partying @sample.handle #fun #instaparty #instafun #instagood #bestoftheday #crazy #friend #friends #besties #guys #girls #chill #chilling #kickit #kickinit #cool #love #memories #night #smile #music #outfit #funtime #funtimes #goodtime #goodtimes #happy "
                ),
                new QuoreTag(header6, context.getString(R.string.tbt),
                        "\u23F3 #tbt #throwbackthursday @sample.handle #toptags #throwbackthursdays #tbts #throwback #tb #instatbt #instatb #reminisce #reminiscing #backintheday #photooftheday #latetbt #anothertbt #instalike #best #back #memories #instamemory #miss #old #instamoment #instagood #throwbackthursdayy #throwbackthursdayyy "
                ),
                new QuoreTag(header6, context.getString(R.string.gay),
                        "\uD83D\uDC6C #gay #gays #boy #toptags @sample.handle #gayfit #gayjock #gayboy #gaytops #gayabs #gaybears #gaylife #gaybutt #gayguy #gaypride #gaysexy #gaymen #gaybooty #whatsappgay #instagay #gayhunk #gaylove #gaykik #gayman #gayboys #gaystyle #gaybottom #gayhot #gaymuscle #gaytwink #gayfitness "
                ),
                new QuoreTag(header6, context.getString(R.string.lgbtq),
                        "\uD83D\uDC6C #lgbtq #lgbtpride #gender #toptags @sample.handle #homo #lgbtcommunity #lesbian #bisexual #bi #poly #polysexual #loveislove #trans #lgbtsupport #lgbtteens #transgender #tomboy #genderfluid #gaypride #agender #pansexual #ftm #mtf #lgbtyouth #lgbtqa #transsexual #demisexual #transboy #transgirl #ladyboy "
                ),
                new QuoreTag(header6, context.getString(R.string.model),
                        "\uD83D\uDCF8 #model #modellife #modeling #toptags @sample.handle #shooting #photoshoot #models #photooftheday #pose #fashion #beautyqueen #instamodel #inspo #onset #beautifulday #runway #beautiful #photography #beauty #art #photo #style #shootmode #posing #camera #busy #instalikes #lovemyjob #love #happy "
                ),
                new QuoreTag(header6, context.getString(R.string.autism),
                        "\u2764\uFE0F #autism #autismo #autismawarness #toptags @sample.handle #autismspeaks #autismwarrior #autismfamily #autismkids #autismworld #autismlove #ASD #autismacceptance #differentnotless #autismsupport #autismadvocate #autismfamiliesunited #autismmom #autismdad #neurological #specialneeds #wecareforyou #autismparents #autismteacher #autismsociety #autismsuperhero #autistic #autismisreal #autismarmy "
                ),
                new QuoreTag(header6, context.getString(R.string.chronic_pain),
                        "\u2764\uFE0F #health #chronicpain #chronicpainwarrior #toptags @sample.handle #chronicpainawarness #chronicillness #invisibleillness #chronicpainsurvivor #endurance #survive #invisibleillnessawarness #fatigue #disability #smilethroughthepain #spoonie #spoonielife #chromicfatigue #spoonieproblems #cfs #pain #chroniclife #spooniewarrior #spooniestrong #painsucks #autoimmune #fibromyalgia #crps #heretohelp #painwarrior "
                ),
                new QuoreTag(header6, context.getString(R.string.mental_health),
                        "\u2764\uFE0F #health #mentalhealth #mentalhealthawarness #toptags @sample.handle #mentalhealthmatters #mentalhealthday #mentalhealthrecovery #mentalhealthwarrior #mentalgains #bewell #invisibleillness #healthandwellness #mentalstrength #depression #anxiety #mindfullness #healthymind #help #mind #mindset #healthylife #stress #mentalhealthsupport #control #recovery #overthinking #bipolar #wellness #livingfree "
                ),
                new QuoreTag(header6, context.getString(R.string.pregnant),
                        "\uD83D\uDC9D\uFE0F #pregnant #pregnantbelly #pregnantlife #toptags @sample.handle #babylove #babyboom #babybump #pregnancy #pregnantstyle #babyboomer #family #famille #mommylife #bebe #baby #babyblog #momtobe #mommytobe #futuremaman #pregnantbeauty #babyontheway #pregnantlife #mamablog #instamummy #maman #futurpapa "
                ),
                new QuoreTag(header6, context.getString(R.string.buddhist),
                        "\uD83D\uDE4F #buddhist #buddhism #toptags @sample.handle #buddha #mindful #mindfullness #consciousness #pagoda #kindness #empathy #philosophy #religion #Theravada #Mahayana #pali #canon #BuddhaLove #Dhamma #Dharma #enlightenment #soul #mind #compassion #wisdom #meditate #buddhisttemple #stupa "
                ),
                new QuoreTag(header6, context.getString(R.string.hinduism),
                        "\uD83D\uDE4F #hinduism #hindu #toptags @sample.handle #harharmahadev #spirituality #hindus #worldwidehindus #hindudharma #omnamahshivaya #faith #humanity #hindudeity #religion #hindugod #hindugods #om #Deepavali #Diwali #culture #traditions #pray #worship #shiva #ganesha #ganesh #mahadev "
                ),
                new QuoreTag(header6, context.getString(R.string.christian),
                        "\u26EA\uFE0F #jesusfreak #christainlife #toptags @sample.handle #inspirations #christian #biblical #amen #church #blessed #followerofchrist #prayer #grace #inspiration #faith #jesuschrist #bible #christlike #christ #pray #god #cross #christianity #fellowship #inspirational #godsnotdead #salvation #Godisgood "
                ),
                new QuoreTag(header6, context.getString(R.string.muslim),
                        "\uD83D\uDD4C #muslim #islam #toptags @sample.handle #Koran #Quran #Allah #muslims #islamic #Quraan #muslimah #Kuran #muhammadsaw #alquran #motivasi #instaislam #hijab #hijabi #sunnah #moslem #loveislam #immuslim #LoveMuslimah #MuslimahTalk #islampeacelove #MuslimForPeace #halal #instamuslim #islamblossoms "
                ),
                new QuoreTag(header6, context.getString(R.string.blogger),
                        "\uD83D\uDCBB #blogger #bloggerlife #bloggerlifestyle #toptags @sample.handle #bloggerfashion #bloggers #lifestyle #lifestyleblogger #vloger #bloggergirl #bloggersgetsocial #vloggers #vlogging #vloglife #vlogger #vloggerlife #blogpost #vlog #blogueira #thehappynow #blogs #bloggerslife #vlogs #blogdemoda #blogueiras #bloggerlove #travelblogger #fitnessblog #follow #bloggerslife "
                ),
                new QuoreTag(header7, context.getString(R.string.instagram),
                        "\uD83C\uDF1F #instagram #instagrammers #toptags @sample.handle #igers #instalove #instamood #instagood #followme #follow #comment #shoutout #photography #iphoneography #androidography #filter #filters #hipster #contests #photo #ig #igaddict #photooftheday #insta #picoftheday #bestoftheday #instadaily #instafamous #popularpage #popular "
                ),
                new QuoreTag(header7, context.getString(R.string.like),
                        "\uD83D\uDC4D #like4like @sample.handle #toptags #liker #likes #l4l #likes4likes #photooftheday #spamforspam #likeforlike #likesforlikes #100likes #liketeam #likeback #likebackteam #spam4spam #likeall #likealways #liking #doubletap #taptwice #instalike #recentforrecent #recent4recent #tags4likes #likelove #tagsforlikes #20likes #50likes #likeme #likesback "
                ),
                new QuoreTag(header7, context.getString(R.string.follow),
                        "\uD83D\uDE4C #follow #f4f #toptags @sample.handle #igdaily #followme #followforfollow #follow4follow #teamfollowback #followher #followbackteam #followhim #followher #followall #followalways #followback #me #love #pleasefollow #follows #follower #following #followmeplease #instamood #friends "
                ),
                new QuoreTag(header7, context.getString(R.string.shoutout),
                        "\uD83D\uDC64 #shoutout #shoutouts #shout @sample.handle #toptags #out #shoutouter #instagood #s4s #shoutoutforshoutout #shoutout4shoutout #so #so4so #soforso #ilovemyfollowers #love #sobackteam #soback #follow #f4f #spamforspam #spam4spam #followhim #followher #followall #followme #shout_out "
                ),
                new QuoreTag(header7, context.getString(R.string.Comment),
                        "\uD83D\uDCAC #comment #comment4comment @sample.handle #toptags #c4c #commenter #comments #commenting #love #comments4comments #instagood #commentteam #commentback #commentbackteam #commentbelow #spamforspam #commentall #commentalways #pleasecomment #20likes #spam4spam #recent4recent "
                ),
                new QuoreTag(header7, context.getString(R.string.fscl),
                        "\uD83D\uDCA5 #fslc #followshoutoutlikecomment #toptags @sample.handle #follow #shoutout #followme #comment #f4f #s4s #l4l #c4c #followback #shoutoutback #likeback #commentback #instagood #pleasefollow #pleaseshoutout #pleaselike #pleasecomment #teamfslcback #fslcback #follows #shoutouts #likes #comments #fslcalways "
                ),
                new QuoreTag(header7, context.getString(R.string.tumblr),
                        "\u2728 #tumblr #tumblrlife #tumblrphoto @sample.handle #toptags #tumblrphotos #tumblrgirl #tumblrgirls #fun #tumblrlove #tumblrpic #tumblrpics #tumblrposts #tumblrpost #perfect #blog #tumblrpicture #tumblrpictures #tumblrthings #tumblrstuff #instatumblr #beautiful #love #likes #instagood #tumblrgram "
                ),
                new QuoreTag(header7, context.getString(R.string.kik),
                        "\u2728  #kik #toptags @sample.handle #kikme #kikmessenger #kikit #kikster #kikmebored #kikmeguys #kikmessanger #boredkikme #kikmeplease #kikmessage #follow #kikmee #kikmemaybe #kikplease #letskik #instakik "
                ),
                new QuoreTag(header7, context.getString(R.string.snapchat),
                        "\u2728 #snapchat #snap #toptags @sample.handle #snapchatme #instasnapchat #snapchatmenow #snapchatit #snapchatster #snapchatmguys #snapchatmegirl #snapchatmeimbored #chat #photooftheday #snapchatmeplease #instagood #snapit #snapchatmemaybe #letssnapchat #instadaily #moreonsnapchat #addme #add "
                ),
                new QuoreTag(header7, context.getString(R.string.networking),
                        "\uD83D\uDE4C #networking #networkingevent #toptags @sample.handle #networkingevents #socialnetworking #networkingz #networkingbusiness #networkingparty #networkingbiz #networkingsaveslives #happy #networkingday #instagood #businessowner #like #fun #network #business #entrepreneur #entrepreneurship #leadership #instadaily #marketing #success #events #community #communication #contacts #opportunities #worklife "
                ),
                new QuoreTag(header8, context.getString(R.string.family),
                        "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC66 #family #fam #mom #dad #toptags @sample.handle #brother #sister #brothers #sisters #bro #sis #siblings #love #instagood #father #mother #related #fun #photooftheday #children #kids #life #happy #familytime #cute #smile #fun "
                ),
                new QuoreTag(header8, context.getString(R.string.kids),
                        "\uD83D\uDC66 #ig_kids #childrenphotography #adorable @sample.handle #toptags #cutekids #happykids #kidsphotography #instagram_kids #kidstagram #love #instagood #kid #kids #mykids #kids_of_our_world #life #sleep #sleeping #children #happy #kidsarethefuture #childrenphoto #toddler #instakids #cutekidsclub #photooftheday #igkids #childhood #insta_kids #family "
                ),
                new QuoreTag(header8, context.getString(R.string.babies),
                        "\uD83D\uDC76 #baby #babies #adorable @sample.handle #toptags #cute #cuddly #cuddle #small #lovely #love #instagood #babiesofinstagram #beautifulbaby #mybaby #beautiful #life #sleep #sleeping #instababies #happy #igbabies #childrenphoto #toddler #instababy #infant #photooftheday #sweet #tiny #little #family "
                ),
                new QuoreTag(header8, context.getString(R.string.sister),
                        "\uD83D\uDC81 #sister #sisters #sisterlove @sample.handle #toptags #sisterhood #sistertime #sisterforlife #mysister #sisterforever #instagood #proudsister #family #sibling #beautiful #siblings #loveher #instalike #girls #happy #best #bestoftheday #familyphotos #instagirls #lovemysister #photooftheday #sweet #lovemysis #sis #familypic #loveher "
                ),
                new QuoreTag(header8, context.getString(R.string.mother),
                        "\uD83D\uDC97 #mother #mothersday @sample.handle #toptags #mommy #mama #motherhood #mothers #motherdaughter #mothermonster #motherandson #motheranddaughter #parenthood #motherslove #bestmomintheworld #mommylove #motherday #motherdaughtertime #mothersday2017 #motherlove #mothercare #momlife #mothership #motherdaughterlove #mothersdaygift #motherson #lovemom #family #maternity #lovemommy #mom "
                ),
                new QuoreTag(header8, context.getString(R.string.father),
                        "\uD83D\uDC68 #father #fathersday @sample.handle #toptags #dad #daddy #fatherandson #fathers #fatherhood #love #familytime #proudfather #fatherdaughter #fatherson #fathersontime #fatheranddaughter #fatherdaughtertime #fatherslove #fatherlife #dadlife #superdaddy #bestdaddy #parentlife #tats #tatlife #parenthood #lovemyfam "
                ),
                new QuoreTag(header9, context.getString(R.string.happy),
                        "\uD83D\uDE04 #happy #toptags #happydays @sample.handle #happyday #smile #fun #instahappy #goodmood #sohappy #happier #excited #feelgood #smiling #funtimes #funny #feliz #feelgood #feelgoodphoto #joy #happyhappy #enjoy #love #lovelife #instagood #laugh #laughing #bestday #love #goodday #20likes "
                ),
                new QuoreTag(header9, context.getString(R.string.sad),
                        "\uD83D\uDE14 #sad #toptags #sad @sample.handle #nothappy #cry #crying #tears #instasad #sadness #depressed #alone #help #hope #l4l #insta #mood #badmood #moods #upset #stressed #goingmental #cheermeup #me #hate #annoyed #lifesucks #nolove "
                ),
                new QuoreTag(header9, context.getString(R.string.funny),
                        "\uD83D\uDE02 #funny #toptags #joke @sample.handle #epic #lol #crazy #fun #instafun #witty #tweegram #humor #cash #jokes #wacky #hilarious #photooftheday #laughing #joking #friends #instagood #laugh #haha #lmao #lmfao #funnypictures #instahappy #20likes #money #smile #amazing "
                ),
                new QuoreTag(header9, context.getString(R.string.exhausted),
                        "\uD83D\uDE34 #exhausted #toptags @sample.handle #nightynight #star #moon #sleeptime #instagooddeepsleep #broken #bed #kisses #partylightsout #stars #drained #right #afterparty #alcohol #donotwant #gn #warm #tired #beautiful #photooftheday #blanket #beds #love #dark #night #goodnight #inthemood #exhausted "
                ),
                new QuoreTag(header9, context.getString(R.string.goodmorning),
                        "\uD83C\uDF05 #goodmorning #good_morning #toptags @sample.handle #morning #mornings #goodmorningpost #beautiful #breakfast #getup #early #goodmorningworld #haveagoodday #buongiorno #morningram #goodmorninginstagram #morningtime #morningmood #bomdia #morningscenes #morningslikethis #gutenmorgen #livelittlethings #morninginsta #morninginspiration #buongirnoatutti #goodmorningfolks #morninglikethis #goodmorninginsta #goodmorningall #goodday "
                ),
                new QuoreTag(header9, context.getString(R.string.goodnight),
                        "\uD83C\uDF1C #goodnight #toptags #bed @sample.handle #goodnight #photooftheday #star #instagood #nightynight #beautiful #kisses #stars #love #instagoodnight #sleeptime #bedtime #nights #instago #hugs #goodday #moonlight #fullmoon #sleepy #mybde #nighttime #lightsout #dark #night #moon #gn #blanket "
                ),
                new QuoreTag(header9, context.getString(R.string.spiritual),
                        "\uD83C\uDF20 #spiritual #faith #faithful #toptags @sample.handle #god #grace #pray #prayers #praying #amen #believe #religion #coexist #spirituality #trust #peace #calm #mind #soul #hope #destiny #wisdom #compassion #forgiveness #thankful #knowledge #meditation #life #meditate #guidance "
                ),
                new QuoreTag(header10, context.getString(R.string.food_type),
                        "\uD83C\uDF74 #food #foodofinstagram #foodie @sample.handle #toptags #instafood #yummy #sharefood #instaeat #foodstagram #heresmyfood #foodiegram #foodlovers #amazingfood #foodforlife #tasty #foodpictures #foodlover #delicious #foodstyle #foodpic #foodie #foodpics #foodblog #foodtime #foodgasm #foodheaven #foods #foodblogger #igfood "
                ),
                new QuoreTag(header10, context.getString(R.string.clean_eating),
                        "\uD83C\uDF72 #cleaneating #cleaneatingideas #toptags @sample.handle #cleaneatingchallenge #cleaneatingrecipe #cleaneatinglifestyle #cleaneatingjourney #cleaneatingaddict #cleaneatingdiet #cleaneatingforlife #healthychoices #healthy #healthy #photooftheday #realfood #cleaneats #foodie #foodgram #delicious #wholefood #healthfood #gettinghealthy #livinghealthy #bestoftheday #nutrition #lifestyle #followme #inspiration "
                ),
                new QuoreTag(header10, context.getString(R.string.dessert),
                        "\uD83C\uDF70 #dessert #food #desserts #toptags @sample.handle #yum #yummy #amazing #instagood #instafood #sweet #chocolate #cake #icecream #dessertporn #foodforfoodies #foodgasm #cupcakes #pancakes #foodphotography #delish #foods #delicious #tasty #eat #eating #hungry #foodpics #sweettooth "
                ),
                new QuoreTag(header10, context.getString(R.string.chocolate),
                        "\uD83C\uDF6B #chocolate #choco #chocolatte #toptags @sample.handle #dessertlover #dessertstory #chocolab #chocolateaddict #instachocolate #sweet #chocolateheaven #chocolade #chocolateporn #chocolover #instachoco #chocolovers #chocolatelove #chocolatelover #chocolove #dessertoftheday #sweetfood #delicious #tasty #dessertsgram #chocolat #chocolates #foodpics #sweettooth "
                ),
                new QuoreTag(header10, context.getString(R.string.vegan),
                        "\uD83C\uDF31 #vegan #veganlife #toptags @sample.handle #vegetarian #veganfoodshare #veggie #vegansofig #veganism #vegansofinstagram #healthyfood #whatveganseat #plantbased #crueltyfree #healthyeating #vegansnacks #yummy #organic #superfood #goodfood #veg #easyveg #ifICanDoItSoCanYou #foodshare #nutrition #foodie #vegansrock #veganized #gesundessen #vege #veggiefood "
                ),
                new QuoreTag(header10, context.getString(R.string.vegan) + " 2",
                        "\uD83C\uDF31 #veganblog #vegetarianfood #toptags @sample.handle #vegantakeover #govegan #veganfoodie #veganfoodporn #goveganbehappy #goveganbehealthy #goveganitsawesome #bekindtoeverykind #nocruelty #healthylifestyle #veganlifestyle #compassion #vegetariano #vegano #plantpower #fitfood #veggies #eatforhealth #motivation #neverstopgrowing #poweredbyplants #bestofvegan #vegetarisch #veggieworlds "
                ),
                new QuoreTag(header10, context.getString(R.string.drinks),
                        "\uD83C\uDF79 #drink #drinks #slurp #toptags @sample.handle #pub #bar #liquor #yum #yummy #thirst #thirsty #instagood #cocktail #cocktails #drinkup #drinking #glass #can #photooftheday #thirtythursday #instagood #beer #beers #enjoy #wine #sweets #mmm "
                ),
                new QuoreTag(header10, context.getString(R.string.coffee),
                        "\u2615\uFE0F #coffee #cafe #instacoffee #toptags @sample.handle #coffeetime #cafelife #caffeine #coffeebreak #coffeefirst #coffeeshopvibes #butfirstcoffee #coffeeaddict #coffeegram #coffeeoftheday #ilovecoffee #coffeelover #coffeelovers #coffeecup #coffeeholic #coffiecup #coffeelove #coffeefliicks #coffeeholic #coffeelife #coffeeplease #ig_coffee #thehappynow #kopi "
                ),
                new QuoreTag(header10, context.getString(R.string.tea),
                        "\u2615\uFE0F #tea #teatime #instatea #toptags @sample.handle #tealife #lovetea #teaaddict #tealover #tealovers #cupoftea #bestoftheday #tee #ilovetea #timeforme #instalike #instafood #teagram #healthy #drink #hot #mug #cup #teaoftheday #teacup #teastagram #teaholic #tealove #tealife "
                ),
                new QuoreTag(header10, context.getString(R.string.beer),
                        "\uD83C\uDF7A #beer #beers @sample.handle #toptags #microbrew #craftbeer #ratebeer #beeradvocate #beerporn #craftbeerporn #beerstagram #craftbeergreek #beerquest #beergeek #craftbrew #instabeer #untappd #beerpulse #ocbeer #cabeer #beerchat #hopheads #socal #ca #oc #orangecouny #placentia #mrksliquor "
                ),
                new QuoreTag(header10, context.getString(R.string.energy_drinks),
                        "\u2615\uFE0F #energydrinks #energydrink #energydrinkaddict #toptags @sample.handle #healthyenergydrink #bestenergydrink #energydrinkjunkie #energydrinktime #energydrinkneeded #energydrinklove #bestoftheday #delicious #drinkup #nomnomnom #instalike #instafood #energydrinkaddiction #energy #drink #tryit #energyboost #fun #happy #preworkout #goodenergy #lifestyle #energetic #drinks "
                ),
                new QuoreTag(header10, context.getString(R.string.fastfood),
                        "\uD83C\uDF5F #fastfood #fastfoodbinge @sample.handle #toptags #fastfoodnation #fastfoods #fastfoodfriday #fastfoodsucks #fastfoodlife #fastfoodporn #junkfood #fast #foodies #frenchfries #yummy #instafood #foodporn #fastfoodjunkie #foodgasm #yummy #fries #fried #fritten #burger #food #tasty #foodlover #foodphotos #nomnom "
                ),
                new QuoreTag(header10, context.getString(R.string.pizza),
                        "\uD83C\uDF55 #pizza #pizzaitaliana @sample.handle #toptags #pizzeria #fornoalegna #impasto #italianfood #pomodoro #mozzarella #foodblog #foodblogger #foodoftheday #photooftheday #pizzafreak #foods #pizzalovers #pizzas #pizzalover #ilovepizza #italianfoodbloggers #pizzagram #pizzatime #yummy #foodpic #instafood #lunch #instagood "
                ),
                new QuoreTag(header11, context.getString(R.string.ootd),
                        "\uD83D\uDC57 #ootd #outfitoftheday #toptags @sample.handle #lookoftheday #fashion #fashiongram #outfitinspo #outfitgoals #outfitinspiration #currentlywearing #lookbook #metoday #whatiwore #whatiworetoday #ootdshare #outfit #clothes #portraitmood #mylook #fashionista #todayimwearing #instastyle #instafashion #outfitpost #fashionpost #todaysoutfit #fashiondiaries "
                ),
                new QuoreTag(header11, context.getString(R.string.makeup),
                        "\uD83D\uDC84 #makeup #instamakeup #toptags @sample.handle #cosmetic #cosmetics #fashion #eyeshadow #lipstick #gloss #mascara #palettes #eyeliner #lip #lips #tar #concealer #foundation #powder #eyes #eyebrows #lashes #lash #glue #glitter #crease #primers #base #beauty #beautiful "
                ),
                new QuoreTag(header11, context.getString(R.string.lipsticks),
                        "\uD83D\uDC84 #lipstick #lipsticks #toptags @sample.handle #lips #makeup #lipcolor #makeupoftheday #makeupaddicted #makeupaddict #lipstik #makeupblogger #instamakeup #beautyblogger #cosmetic #ontrend #lipstickaddict #ilovemakeup #fashionista #lipstickjunkie #lip #lippies #redlipstick #lipart #lipcolour #muotd #lipsticklover #lipstain #makeupdolls #mua "
                ),
                new QuoreTag(header11, context.getString(R.string.kids_fashion),
                        "\uD83D\uDC76 #cutest_kiddies #fashionbeautykids @sample.handle #stylishcutefashionkids #justbaby #cutekidsclub #cutekidsfashion #fashionkidsworld #fashionminis #miniroyalz #toptags #spectacularkidz #ig_fashionkiddies #kids_stylezz #kidsfashionforall #kidslookbook #kidzfashion #mini_stylishkids #bcotwig #trendykiddies #stylishigkids #superfashionkids #kidsfashionreview #pk_feature #trendy_tots #igkiddies #trendykidz_fashion #stylish_cubs #kidsfashionistamodel #kidzmoda #fashionkids_worldwide "
                ),
                new QuoreTag(header11, context.getString(R.string.hair),
                        "\uD83D\uDC81 #hair #hairstyle #instahair #toptags @sample.handle #hairstyles #haircolour #haircolor #hairdye #hairdo #haircut #longhairdontcare #braid #fashion #instafashion #straighthair #longhair #style #straight #curly #black #brown #blonde #brunette #hairoftheday #hairideas #braidideas #perfectcurls #hairfashion #hairofinstagram #coolhair "
                ),
                new QuoreTag(header11, context.getString(R.string.curls),
                        "\uD83D\uDC81 #hair #hairstyle #curls #toptags @sample.handle #hairstyles #curlsfordays #curlsforthegirls #curlsonfleek #hairdo #curlss #perfectcurls #loosecurls #fashion #instafashion #naturalcurls #bigcurls #style #curlyhair #curly #curlyhairdontcare #curlygirls #curlynatural #curlygirlsrock #hairoftheday #hairideas #curlyhead #perfectcurls #hairfashion #hairofinstagram #coolhair "
                ),
                new QuoreTag(header11, context.getString(R.string.beard),
                        "\u2714\uFE0F #beard #beards #toptags @sample.handle #barba #bearded #beardy #beardie #beardo #beardman #beardoil #beardmen #beardlove #beardlover #beardlife #beardbalm #beardcare #beardgentlemen #beardstagram #beardsofinstagram #beardmovement #beardstyle #beardgang #barbudo #instabeard #beardbrothers #beardsaresexy #staybearded #bravenbearded #beardedvillains #soybarbudo "
                ),
                new QuoreTag(header11, context.getString(R.string.nails),
                        "\uD83D\uDC85 #nails #nail #fashion #toptags @sample.handle #nailart #nailpolish #polish #nailswag #beauty #beautiful #instagood #pretty #girl #girls #stylish #sparkles #styles #gliter #art #opi #photooftheday #essie #unhas #preto #branco #rosa #love #style #shiny #cute "
                ),
                new QuoreTag(header11, context.getString(R.string.eyes),
                        "\uD83D\uDC41 #eyes #eye #fashion #toptags @sample.handle #eyesshadow #browneyes #blueeyes #greeneyes #beauty #beautiful #instagood #pretty #prettyeyes #beautifuleyes #hazeleyes #sparkles #eyesmakeup #gliter #art #eyeshadowpalette #photooftheday #instaeyes #brighteyes #smokeyeyes #darkeyes #angeleyes #love #style #shiny #cute "
                ),
                new QuoreTag(header11, context.getString(R.string.eyebrows),
                        "\uD83D\uDC41 #eyebrow #perfecteyebrows #facemodel #toptags @sample.handle #eyebrows #instaeyebrows #facelook #newface #instamakeup #beautiful #instaface #prettyface #eyebrowsdone #eyebrowgamestrong #eyebrowgame #eyebrowgoals #eyesmakeup #perfectbrows #lookatthatface #eyebrown #photooftheday #eyebrowsonpoint #eyebrowshaping #eyebrowsonfleek #eyebrowsdid #eyebrowsdone #naturaleyebrows #thoseeyebrows #brows #instabrows "
                ),
                new QuoreTag(header11, context.getString(R.string.tattoos),
                        "\uD83D\uDCAB #tattoo #tattoos @sample.handle #tat #toptags #ink #inked #tattooed #tattoist #coverup #art #design #instaart #instagood #sleevetattoo #handtattoo #chesttattoo #photooftheday #tatted #instatattoo #bodyart #tatts #tats #amazingink #tattedup #inkedup "
                ),
                new QuoreTag(header11, context.getString(R.string.piercings),
                        "\u2728 #piercing #piercings @sample.handle #toptags #pierced #bellyrings #navel #earlobe #ear #photooftheday #bellybuttonring #lipring #instagood #modifications #bodymods #piercingaddict #bellybar #bellybuttonpiercing "
                ),
                new QuoreTag(header11, context.getString(R.string.jewelry),
                        "\uD83D\uDC8D #jewelry #jewels #toptags @sample.handle #jewel #fashion #gems #jewellery #gemstone #bling #pendant #earrings #trendy #accessories #jewelrydesign #jewellerylover #beautiful #bracelet #style #necklace #fancyjewelry #instajewelry #finejewelry #cute #jewelrygram #fashionjewelry #jewelryaddict #charm #jewelrydesign "
                ),
                new QuoreTag(header11, context.getString(R.string.high_heels),
                        "\uD83D\uDC60 #highheels #heels #platgorm #toptags @sample.handle #fashion #style #stylish #love #cute #photooftheday #tall #beauty #beautiful #instafashion #girl #girls #model #shoes #styles #outfit #instaheels #fashionshoes #shoelover #instashoes #highheelshoes #trendy #heelsaddict #loveheels #iloveheels #shoestagram "
                ),
                new QuoreTag(header11, context.getString(R.string.shoes),
                        "\uD83D\uDC62 #shoes #heels #shoe #toptags @sample.handle #instashoes #fashion #style #shoeshopping #shoeporn #cute #photooftheday #shoegasm #shoeslovers #beautiful #shoesfashion #shoesoftheday #flatshoes #shoesaddict #loveshoes #iloveshoes #instaheels #fashionshoes #shoelover #instashoes #highheelshoes #trendy #mensshoes #designershoes #shoeswag #shoestagram "
                ),
                new QuoreTag(header11, context.getString(R.string.sneakers),
                        "\uD83D\uDC5F #shoes #runningshoes #kicks #toptags @sample.handle #instashoes #instakicks #sneakers #sneaker #sneakerhead #sneakerheads #solecollector #soleonfire #nicekicks #igsneakercommunity #sneakerfreak #sneakerporn #shoeporn #fashion #hityourstride #snkrempire #fresh #photooftheday #kiksonfire #sneakerholics #sneakerfiend #shoegasm #kickstagram #walklikeus #peepmysneaks #flykicks "
                ),
                new QuoreTag(header11, context.getString(R.string.dresses),
                        "\uD83D\uDC57 #dress #dresses #outfit #toptags @sample.handle #clothes #fashion #style #amazingdress #instadress #dressadict #fashiongram #gown #ootd #moda #fashiondress #dreamdress #couture #fashionista #dressesonline #styleoftheday #fashionblog #whattowear #instadresses #dresslover #fashionaddict #dressup #fashionstyle #igfashion #igstyle #womensfashion "
                ),
                new QuoreTag(header11, context.getString(R.string.wedding_dresses),
                        "\uD83D\uDC70 #weddingdress #weddingdresses #weddinggown #toptags @sample.handle #weddinginspiration #bridal #bridalstyle #amazingdress #weddingmoments #weddingidea #fashiongram #gown #bridalcollection #dreamwedding #gettingmarried #dreamdress #couture #fashionista #runwaybride #weddingplanning #fashionblog #lace #weddingbeauty #bride #weddinghair #weddingday #bestmoments #bridesmaids #instawed #instawedding "
                ),
                new QuoreTag(header11, context.getString(R.string.hijab),
                        "\uD83D\uDC9D #hijab #hijaboftheday #hotd #toptags @sample.handle #hijabers #hijabfashion #hijabilookbook #fashion #thehijabstyle #hijabmodesty #moda #modesty #instamoda #hijabstyle #hijabistyle #fashionhijabis #hijablife #hijabspiration #hijabcandy #hijabdaily #hijablove #hijabswag #hijabmuslimah #modestclothing #fashionmodesty #thehijabstyle #muslimah "
                ),
                new QuoreTag(header11, context.getString(R.string.bags_purses),
                        "\uD83D\uDC5C #bags #bag #purses #toptags @sample.handle #clutch #fashionbag #bagslover #bagslovers #newcollection #handbags #trendy #trend #crossbags #musthave #accessories #klosetbag #purse #clutches #fashionista #musthavebags #bagaddict #clutchbag #bagcharms #bagsholic #shopping #style #bagoftheday #purselover #purseswag #purseparty "
                ),
                new QuoreTag(header11, context.getString(R.string.rings),
                        "\uD83D\uDC8D #ring #rings #jewelry #toptags @sample.handle #sparkle #sparkly #styleblog #jewellery #jewelrygram #instyle #design #fashion #jewels #shine #accessories #lovely #look #ootd #fashionista #accessory #fingerswag #accessorieslover #fashionaccessories #gems #style #womenaccessories #crystals #ringswag #accessorize "
                ),
                new QuoreTag(header12, context.getString(R.string.electronics),
                        "\uD83D\uDD0C #electronics #technology #toptags @sample.handle #tech #electronic #device #gadget #gadgets #instatech #instagood #geek #techie #nerd #techy #photooftheday #computers #laptops #hack #screen "
                ),
                new QuoreTag(header12, context.getString(R.string.iphone),
                        "\uD83D\uDCF1 #iphone #iphoneonly #apple #toptags @sample.handle #appleiphone #ios #iphone4 #iphone5 #iphone6 #iphone6plus #technology #electronics #mobile #instagood #instaiphone #phone #photooftheday #smartphone #iphoneography #iphonegraphy #iphoneographer #iphoneology #iphoneographers #iphonegraphic #iphoneogram #teamiphone "
                ),
                new QuoreTag(header12, context.getString(R.string.android),
                        "\uD83D\uDCF1 #android #androidonly #google #toptags @sample.handle #googleandroid #droid #instandroid #instaandroid #instadroid #instagood #ics #jellybean #samsung #samsunggalaxys5 #samsunggalaxy #phone #smartphone #mobile #androidography #androidographer #androidinstagram #androidnesia #androidcommunity #teamdroid #teamandroid "
                ),
                new QuoreTag(header12, context.getString(R.string.jdm),
                        "\uD83D\uDE98 #jdm #jdmgram #jdmlife #toptags @sample.handle #honda #nissan #stance #jdmculture #jdmdaily #instagood #jdmnation #jdmbrand #jdmcars #instajdm #jdmstyle #jdmparts #jdmstance #jdmcarculture #hondagram #photooftheday #car #carsovereverything #carporn #toyota #subaru #mitsubishi #japan #japanese #carsofinstagram #jdmfamily "
                ),
                new QuoreTag(header13, context.getString(R.string.sport),
                        "\uD83C\uDFC6 #crowd #toptags @sample.handle #score #sports #fitness #gym #train #health #sportsbrav #winner #trainers #best #trainstation #somuchfun #training #loveit #traintracks #justdoit #active #excercise #instasport #sportscar #sporty #workout #healthy #healthyliving #healthyeating #instasport #healthylifestyle #fitnessmodel "
                ),
                new QuoreTag(header13, context.getString(R.string.fitness),
                        "\uD83D\uDCAA #health #fitness @sample.handle #fit #toptags #fitnessmodel #fitnessaddict #fitspo #workout #bodybuilding #cardio #gym #train #training #photooftheday #health #healthy #instahealth #healthychoices #active #strong #motivation #progress #determination #lifestyle #diet #getfit #cleaneating #eatclean #exercise "
                ),
                new QuoreTag(header13, context.getString(R.string.fit_girl),
                        "\uD83D\uDCAA\uFE0F #Fitgirl #fitfam #toptags @sample.handle #fit #fitness #workout #gym #model #fitspo #bodybuilding #love #healthy #fitnessbody #fitnessmodel #bikinifiness #fitgirls #girlswithmuscle #muscles #strong #beastmode #fitnessaddict #gymlife #fitfrenchies #girlswholift #training #fitbody #bodygoals #selfie #smile "
                ),
                new QuoreTag(header13, context.getString(R.string.weightloss),
                        "\uD83C\uDF4F #weightloss #wls #toptags @sample.handle #wlscommunity #weightlossjourney #weightlosstransformation #health #brandnewlife #fitfood #gettingfit #healthy #gettinglean #loveyourself #portioncontrol #transformme #wlseats #myjourney #activeliving #loseweight #eatclean #fatburning #workforit #fatloss #fitfam #training #makeithappen #fitlife "
                ),
                new QuoreTag(header13, context.getString(R.string.gym),
                        "\uD83D\uDCAA #gym #gymlife #workout @sample.handle #gymfreak #toptags #gymtime #gymrat #bodybuilding #gymmotivation #train #fitfam #progress #muscle #training #photooftheday #health #gymaddict #instahealth #hulk #body #fit #strong #motivation #determinant #determination #instadaily #musclegain #cleaneating #exercise "
                ),
                new QuoreTag(header13, context.getString(R.string.running),
                        "\uD83D\uDC5F #run #runner #running #toptags @sample.handle #fit #runtoinspire #furtherfasterstronger #nevernotrunning #seenonmyrun #trailrunning #trailrunner #runchat #runhappy #instagood #time2run #instafit #happyrunner #marathon #runners #photooftheday #trailrun #fitness #workout #cardio #training #nature #instarunner #instarun #workouttime #infinitejoggers "
                ),
                new QuoreTag(header13, context.getString(R.string.trail_running),
                        "\uD83D\uDC5F #run #runner #running #toptags @sample.handle #outdoor #furtherfasterforever #trailrunning #trailrun #trailrunner #runnersworld #seenonmyrun #activeoutdoorwomen #activeoutdoorwomenmen #livelifemakewaves #trailandultra #trailrunningviews #trailrunninglife #optoutside #instarunners #makeadventure #dirtbagrunners #outdooradventurephotos #trailsendurance #ultrarunning #runitfast #runnersofinstagram #worlderunners "
                ),
                new QuoreTag(header13, context.getString(R.string.belfie),
                        "\uD83D\uDC97 #fitspo #belfie @sample.handle #toptags #hot #body #squat #squatspo #squats #squatlife #squatting #squatbooty #wow #fitness #strong #gym #cleaneating #fitnessmodel #fitgirls #fitgirl #belfies #belfienation #awesome #workout #toptags #curves #legs #tan "
                ),
                new QuoreTag(header13, context.getString(R.string.dancing),
                        "\uD83D\uDC83 #dance #dancer #dancing @sample.handle #dancerecital #music #song #songs #toptags #talented #dancers #dancefloor #danceshoes #welovedancing #dancerlife #dancerslife #instadance #instamusic #livetodance #musicmakesmehappy #choreography #ilove #flexible #flexibility #lovetodance #dancelife #practice #danza "
                ),
                new QuoreTag(header13, context.getString(R.string.ballet),
                        "\uD83C\uDFBC #ballet #ballerina #dancer @sample.handle #dancing #balletshoes #balletdancer #balletclass #balletlife #toptags #balletdancers #instadance #ballerinaproject #balletlove #tutu #choreography #flexible #flexibility #instaballet #stretch #practice #split #balletpost #bun #pointe #pointeshoes #ilove #beauty #beautiful "
                ),
                new QuoreTag(header13, context.getString(R.string.bellydance),
                        "\uD83D\uDC83 #tribalbellydance #bellydance #bellydancing #bellydancer @sample.handle #belly #dance #dancer #danceislife #bollywoodstyle #dancemusic#choreography #dancers #bellydancelife #ilovebellydance #instabellydance #bellydancersofinstagram #instabellydancers#love_bellydance #danceismylife #bellydancecostume #motivation #danseorientale #oriental #orientaldance #graceful#danse #رقص #bellydancesuperstars #bellydancequeens "
                ),
                new QuoreTag(header13, context.getString(R.string.swimming),
                        "\uD83C\uDFCA #swimming #toptags @sample.handle #swim #water #crowd #score #sports #fitness #gym #train #health #healthy #swimmingpool #swimmer #watersport #watersports #pool #wet #sport #fit #swimsuit #fast #fun #relaxing #floating #somuchfun #excerise #swimmers #blue #chlorine "
                ),
                new QuoreTag(header13, context.getString(R.string.yoga),
                        "\uD83D\uDE4F #yogapose #toptags @sample.handle #technique #parsvabakasana #yogafit #instayoga #yogaplay #photobomb #ekapadakoundinyasana #yogapractice #yogalove #yogachallenge #yogagram #yogastretch #lowbackstrength #sidecrow #practiceandalliscoming #bendyyogisflow #yogaforlovers #yogaaddict #yogini #yogahigh #ilove #igyogafam #igyoga #breaststroke #yogalife #inspiredyogis #butterfly #yogagirl "
                ),
                new QuoreTag(header13, context.getString(R.string.basketball),
                        "\uD83C\uDFC0 #basketball #basket #ball @sample.handle #toptags #sport #net #slamdunk #orange #bounce #throw #court #board #nba #jump #jumping #throw #score #tall #dunk #sports #bball #team #player #basketballneverstops #hoop #instasport "
                ),
                new QuoreTag(header13, context.getString(R.string.soccer),
                        "\u26BD\uFE0F #soccer #football @sample.handle #toptags #sport #ball #pitch #goal #score #kick #kicking #game #crowd #fan #fans #club #play #playing #fun #footballgame #footballplayer #sports #grass #green #net #player #instasport "
                ),
                new QuoreTag(header13, context.getString(R.string.cheerleading),
                        "\uD83C\uDF89 #cheer #cheerleading #cheerleader #toptags @sample.handle #cheerathletics #stunt #stunting #tumbling #jump #toetouch #flexible #box #stretch #scale #scorpion #backtuck #instacheer #love #cheerstagram #sport #fit #cheerperfection #cheerclassic #instacheerleader #cheerislife #cheering #cheersport #cheerpassion #cheerpractice "
                ),
                new QuoreTag(header13, context.getString(R.string.gymnastics),
                        "\uD83C\uDFC6 #gymnastics #gymnastic #gymnast #toptags @sample.handle #gymnasts #stretch #fun #flexible #gymnastique #gymnastlife #acrobatics #healthylifestyle #jump #training #motivation #gym #flip #unstoppable #active #sport #aerobic #sporty #flexibility #justdoit #workout "
                ),
                new QuoreTag(header13, context.getString(R.string.hockey),
                        "\u26C4\uFE0F #hockey #hockeystick #puck #toptags @sample.handle #ice #rink #icerink #hockeyplayer #instagood #hockeyplayers #fight #photooftheday #shot #skate #hockeygram #stanleycup #score #hockeylife #pucklife #nhl "
                ),
                new QuoreTag(header13, context.getString(R.string.skateboarding),
                        "\uD83D\uDC5F #skate #skateboarding #skating #skater @sample.handle #toptags #instaskater #sk8 #sk8er #sk8ing #sk8ordie #photooftheday #board #longboard #longboarding #riding #kickflip #skatefam #instagood #wheels #skatephotoaday #skateanddestroy #skateeverydamnday #skatespot #skaterguy #skatergirl #skatepark #skateboard #skatelife "
                ),
                new QuoreTag(header13, context.getString(R.string.skateboarding) + " 2",
                        "\uD83C\uDF1F #skate #skateboarding #skateboardingisfun #skateboard @sample.handle #toptags #skatelife #skateshop #skatepark #skateeverydamnday #deathlens #streetleague #stackinclips #skateordie #skategram #skateclipsdaily #skateanddestroy #berrics #berricsdoubletapped #nikesb #trashermag #skateboards #shralpin #skatespot #hellaclips #iloveskateboarding #skaters #skateboarder #metrogrammed "
                ),
                new QuoreTag(header13, context.getString(R.string.adventure),
                        "\u26A0\uFE0F #adventure #action #sports @sample.handle #toptags #actionsports #actionshots #adrenalinejunkie #adrenalinemoment #adrenaline #adrenalinelife #holyshit #insane #adrenalinerush #sportlife #bucketlist #wouldyoudare #excitement #thrilled #thrill #thrillseeker #thrilling #like #followers #follow #holyshit #wouldyoudare #adrenalinejunkie #adrenalinemoment "
                ),
                new QuoreTag(header14, context.getString(R.string.travel_type),
                        "\uD83D\uDCCD #travel #travelling #toptags @sample.handle #vacation #visiting #traveler #instatravel #instago #wanderlust #trip #holiday #photooftheday #lifeofadventure #doyoutravel #tourism #tourist #instapassport #instatraveling #mytravelgram #travelgram #travelingram #igtravel #instalife #ig_worldphoto #lovelife #traveling #travelblog #instago "
                ),
                new QuoreTag(header14, context.getString(R.string.travel_type) + " 2",
                        "\uD83D\uDCCD #beautifuldestinations #passionpassport #toptags @sample.handle #allaroundtheworld #mytravel #travelpic #globetrotter #travelguru #placestovisit #travelinspiration #travelphotoblog #travelpics #world_shotz #dreamspots #exquisiteearth #ig_exquisite #allbeauty_addiction #traveltheworld #travelawesome #travellife #exploretocreate #wonderful_places #discoverglobe #worldplaces #sightseeing #travelphotography #travelvibes #travelstyle #exploring #ig_worldclub "
                ),
                new QuoreTag(header14, context.getString(R.string.world),
                        "\uD83C\uDF0E #ig_world_colors #igs_world #awesome_photographers #toptags @sample.handle #theworldshotz #wonderful_places #loves_world #just_features #worldbestgram #loves_united_world #igworldclub #bestcitybreaks #ig_worldclub #top_world_photo #worldplaces #super_world_channel #global_capture #hot_shotz #global_hotshotz #got__greatshots #lost_world_treasures #worldwidecapture_ #lovetheworld #world_inside "
                ),
                new QuoreTag(header14, context.getString(R.string.italy),
                        "\uD83C\uDDEE\uD83C\uDDF9 #italy #italian @sample.handle #toptags #italia #foto_italiane #travel #traveling #italyiloveyou #italianstyle #italygram #italytrip #sun #hot #love #ilove #instatravel #amazing #beautiful #italyfood #italianfood #italiano #instalife #tourism #gf_italy #colore_italiano #igersitalia #travelingram "
                ),
                new QuoreTag(header14, context.getString(R.string.France),
                        "\uD83C\uDDEB\uD83C\uDDF7 #france #frenchgirl #frenchboy @sample.handle #toptags #francegirl #franceboy #travel #traveling #paris #francestyle #frenchfood #francetrip #sun #amour #love #ilove #instatravel #amazing #beautiful #frenchstyle #francia #teamo #instalife #tourism #gf_france #frenchy #parislifestyle #parisianstyle "
                ),
                new QuoreTag(header14, context.getString(R.string.germany),
                        "\uD83C\uDDE9\uD83C\uDDEA #germany #german #germangirl #germanboy @sample.handle #toptags #germania #germans #travel #traveling #kultur #europe #berlin #holiday #deutsch #deutsche #love #ilove #instatravel #amazing #beautiful #ichliebe #deutschland #germanytour #instalife #tourism #gf_germany #germanytrip #exploreeurope #tourist "
                ),
                new QuoreTag(header14, context.getString(R.string.usa),
                        "\uD83D\uDDFD #us #usa @sample.handle #america #unitedstates #toptags #travel #traveling #gapyear #holiday #vacation #travelling #sun #usatrip #amazing #instago #love #ilove #instatravel #usagril #usaboy #usatour #instalife #tourism #states #stateside #awesome #travelingram "
                ),
                new QuoreTag(header14, context.getString(R.string.brazil),
                        "\uD83C\uDF0A #brazil #toptags @sample.handle #brazilia #brazilian #travel #brazilians #gapyear #holiday #vacation #amazing #braziliangirl #sun #hot #love #ilove #ilovebrazilia #br #instatravel #tweegram #brazilingram #traveler #braziliangallery #instalife #tourism #awesome #travelingram #instagood #natureza #brasil "
                ),
                new QuoreTag(header14, context.getString(R.string.russia),
                        "\uD83C\uDDF7\uD83C\uDDFA #russia  #toptags #ru #russian @sample.handle #loverussia #россия #travel #traveling #russianbeauty #russianfood #vacation #travelling #russiangirl #russianboy #love #ilove #instatravel #russianstyle #traveler #russiannature #instalife #russianphotolook #awesome #travelingram #ilove #amazing #instagood #bestoftheday #russianblog #russie "
                ),
                new QuoreTag(header14, context.getString(R.string.thailand),
                        "\uD83C\uDF34 #thailand #toptags @sample.handle #thailand_allshots #thailandsky #thailandonly #thailandinstagram #travel #traveling #thai #holiday #vacation #travelling #sun #hot #love #ilove #instatravel #tourist #traveler #instalive #instalife #tourism #bangkok #ilovethai #thaifood #travelingram "
                ),
                new QuoreTag(header14, context.getString(R.string.vietnam),
                        "\uD83C\uDDFB\uD83C\uDDF3 #Vietnam #toptags @sample.handle #vietnam_allshots #vietsky #vietnamonly #vietnaminstagram #travel #vietnamstyle #viet #holiday #vacation #travelling #sun #hot #love #ilove #instatravel #vietnamesecoffee #vietnamtravel #vietnamesegirl #vietnamfood #instalife #tourism #vietnamese #vietnamesefood #travelingram #vietnamviet "
                ),
                new QuoreTag(header14, context.getString(R.string.africa),
                        "\uD83D\uDC73 #africa #toptags @sample.handle #african #travel #traveling #gapyear #holiday #vacation #travelling #sun #hot #love #ilove #instatravel #tourist #traveler #instalive #instalife #tourism #volunteer #volunteering #african_portraits #amazing #beautiful #afrique #travelingram "
                ),
                new QuoreTag(header14, context.getString(R.string.israel),
                        "\uD83C\uDDEE\uD83C\uDDF1 #israel #ig_addiction #igersisrael #gf_israel @sample.handle #toptags #photos_of_israel #photos_israel #moment_oftheday #ig_israel #insta_global #igisrael #instagram_israel #israel #pic_israel #israeli_moments #igourisrael #il_instagram #telaviv #tlv #ig_telaviv #insta_telaviv #instaisrael #_israeloftheday #israeloftheday #insta_views #ig_today "
                ),
                new QuoreTag(header14, context.getString(R.string.argentina),
                        "\uD83C\uDDE6\uD83C\uDDF7 #Argentina #Buenosaires #toptags @sample.handle #ig_latinoamerica_ #ig_latinoamerica  #ig_buenosaires #igersargentina #igersbsas #loves_argentina #loves_buenosaires #ig_Argentina #hallazgosemanal #ig_buenosaires #santiagodelestero #total_argentina #igmasters #Argentina_Estrella #argentina_greatshots #desdeargentina #great_captures_argentina #UrbanoCity #igersoftheday #total_argentina #loves_united_argentina #argentina360 #peoplesmood #paisajes_argentinos #argentina_online #streetphotoarg #Wonderful_Places "
                ),
                new QuoreTag(header14, context.getString(R.string.dubai),
                        "\uD83C\uDF0A #dubai #uae #instauae #mydubai #dxb #abudhabi #ksa #oman #gulf #emirates #myuae #sharjah #arab #middleeast #desert #jumeirah #rak #rasalkhaimah #unitedarabemirates #dubaimall #burjkhalifa #saudiarabiya #dubaimarina #muslim #arabic #islam #dubailife #love #instagood "
                ),
                new QuoreTag(header14, context.getString(R.string.asia),
                        "\uD83C\uDF8E #Asia #asian #Hanoi #toptags @sample.handle #Vietnam #Jakarta #Indonesia #Seoul #Korea #Manila #Philippines #Malaysia #Bangkok #Thailand #Shanghai #Hongkong #China #Singapore #Tokyo #Japan #Pakistan #India #NewDelhi #Mumbai #Lahore #Karachi #asiangirl #asianboy "
                ),
                new QuoreTag(header14, context.getString(R.string.minsk),
                        "\uD83C\uDDE7\uD83C\uDDFE #minskdaily #minsk @sample.handle #toptags #минск #minskgood #instaminsk #instabelarus #minskphoto #iloveminsk #беларусь #minskcity #belarus #minskgram #belinsta #nashminsk #minsktut #minsktime #photominsk #weddingminsk #minsk_blog #minskgirl #minskblog #minskinstagram #minsklife #минскблог #minsktoday #belarusgram #drugoyminsk #минскграм #минскинста "
                ),
                new QuoreTag(header14, context.getString(R.string.city),
                        "\uD83C\uDFE2 #city #urban #toptags @sample.handle #street #architecture #citylife #cityscape #cities #travel #instatravel #travelstyle #modern #explore #exploring #fromstreetswithlove #buildings #roadtrip #life #citylights #town #instalife #ig_street #instadaily #cityphotography #oldtown #oldcity #architecturephotography #citycenter #citybestpics #cityview "
                ),
                new QuoreTag(header15, context.getString(R.string.work),
                        "\uD83D\uDCBC #work #toptags @sample.handle #working #job #myjob #office #company #bored #grind #mygrind #dayjob #ilovemyjob #dailygrind #photooftheday #business #biz #life #workinglate #computer #instajob #instalife #instagood #instadaily "
                ),
                new QuoreTag(header15, context.getString(R.string.school),
                        "\uD83D\uDCDA #school #toptags @sample.handle #schoolday #class #classess #teacher #teachers #student #students #instagood #classmates #classmate #friends #peer #work #homework #bored #books #book #photooftheday #textbook #classroom #textbooks #messingaround #escolar #daily #dailypic #studying #busy #desk "
                ),
                new QuoreTag(header15, context.getString(R.string.money),
                        "\uD83D\uDCB0 #money #cash #green #toptags @sample.handle #dough #bills #crisp #benjamin #benjamins #franklin #franklins #bank #payday #hundreds #twentys #fives #ones #100s #20s #greens #photooftheday #instarich #instagood #capital #stacks #stack #bread #paid "
                ),
                new QuoreTag(header15, context.getString(R.string.Cars),
                        "\uD83D\uDE98 #cars #car #toptags @sample.handle #ride #drive #driver #sportscar #vehicle #vehicles #street #road #freeway #highway #sportscars #exotic #exoticcar #exoticcars #speed #tire #tires #spoiler #muffler #race #racing #wheel #wheels #rim #rims #engine #horsepower "
                ),
                new QuoreTag(header15, context.getString(R.string.bmw),
                        "\uD83D\uDE98 #bmwclub #bmwlove #bmwgram #toptags @sample.handle #bmwlife #bmwrussia #bmwmotorsport #bmwnation #bmwsport #bmwmnation #bmwrepost #bmw\u2764\uFE0F#bmwwelt #bmwmini #bmwstories #bmwclassic #bmw3series #bmw5series #bmwpower #bmwm3 #bmwblog #bmw\uD83D\uDE0D #bmwfanatic #bmwfamily #bmwmpower "
                ),
                new QuoreTag(header15, context.getString(R.string.motorcycles),
                        "\uD83D\uDEB2 #motorcycle #motorcycles #bike #ride @sample.handle #rideout #bike #biker #bikergang #helmet #cycle #bikelife #streetbike #cc #instabike #instagood #instamotor #motorbike #photooftheday #instamotorcycle #instamoto #instamotogallery #supermoto #cruisin #cruising #bikestagram "
                ),
                new QuoreTag(header15, context.getString(R.string.harley_davidson),
                        "\uD83D\uDEB2 #harleydavidson #toptags @sample.handle #harleydavidsonmotorcycles #motorcyclesofinstagram #harleymotorcycles #Harleyrider #Harley #Harleylife #Harleysofinstagram #Harleyriders #Livetoride #HarleyDavidsonDaily #instasportster #HDnation #sportster #harleydebrasilia #kustom #instaharley #instaharleys #brasiliaharleydavidson #distritofederal #motorcycle #bike "
                ),
                new QuoreTag(header15, context.getString(R.string.airplanes),
                        "\u2708\uFE0F #airplane #airplanes #toptags @sample.handle #aviation #avpics #flight #flying #plane #planes #instagramaviation #instaaviation #aviationphotography #aviationlovers #aviationgeek #aircraft #aeroplanes #instaviation #instaplane #airlines #aviationdaily #airbus #flighttime "
                ),
                new QuoreTag(header15, context.getString(R.string.skating),
                        "\uD83C\uDF1F #skate #skateboarding  #skateboardingisfun #skateboard #skatelife #skater #skateshop #skatepark #skateeverydamnday #deathlens #streetleague #stackinclips #skateordie #skatefam #skategram #skateclipsdaily #skateanddestroy #berrics #berricsdoubletapped #nikesb #trashermag #skateboards #shralpin #skatespot #hellaclips #iloveskateboarding #skaters #skateboarder #metrogrammed "
                ),
                new QuoreTag(header15, context.getString(R.string.business),
                        "\uD83D\uDC54 #businesspassion #business #toptags @sample.handle #entrepreneurship #grind #hustle #learn #education #startup #success #successquotes #build #startuplife #businessowners #ambition #dream #goals #lifegoals #goforit #nevergiveup #successmindset #businessman #businesswoman #businesslife #entrepreneurlifestyle #goodlife #entrepreneur #motivated #businessowners #motivation "
                ),
                new QuoreTag(header15, context.getString(R.string.business_motivation),
                        "\uD83D\uDC54 #Inspiration #Motivated #toptags @sample.handle #SuccessQuotes #MotivationalQuotes #Millionaire #Learn #Network #AlwaysLearning #Grind #Dedication #Ambition #Money #Hustle #BuildYourEmpire #Leadership #SelfMade #DreamBig #MillionaireLifestyle #GoodLife #Mindset #KeepGoing #DailyGrind #NeverGiveUp #Entrepreneur #LifeQuotes #StartUpLife #Marketing #Motivation #Business "
                ),
                new QuoreTag(header15, context.getString(R.string.business_motivation) + " 2",
                        "\uD83D\uDC54 #entrepreneursofinstagram #inspirationforyou #toptags @sample.handle #hustlin #mentorship #businessminded #entrepreneurquotes #thinkdifferent #thinkandgrowrich #quotegram #entrepreneurquotes #successtips #entrepreneurslife #entrepreneurmotivation #bossman #entrepreneurial #quotesforyou #goodquote #quotesforlife #quoteoftheweek #gogetters #buildyourempire #dreamit #followyourpassion #mindsetiseverything #bussinessmen #motivationiskey #motivationquote #motivations #luxuryman"
                ),
                new QuoreTag(header15, context.getString(R.string.firefighter),
                        "\uD83D\uDE92\uD83D\uDEA8 #feuerwehrfrau #feuerwehrmann #toptags @sample.handle #feuerwehrfrauanwärterin #feurwehr #firefighter #firefighters #firefghting #fire #firebrigade #firerescu #mehralsnureinhobby #112 #Notruf #freiwillige #feuerwehr #sisterhood #brotherhood #fireman #retten #bergern #schützen #löschen #firedept #firerescue #firefighterslife #firefighters_daily firefightingbrothers #bomberos #bombeiro #pompiere "
                ),
                new QuoreTag(header15, context.getString(R.string.vaping),
                        "\uD83D\uDCA8\uD83D\uDCA8\uD83D\uDCA8 #vapefamily #vapefam #toptags @sample.handle #vapesofla #wpbvapes #smokefree #instavape #vaporlife #vaporlifestyle #itsjustvapor #vapejunkie #vaping #floridavapor #vapeon #vapelife #vapelifestyle #vapecommunity #vapesafe #vapefamous #vapeflorida #ivapetanks #vapelyfe #vapestagram #vapehandcheck #vapetography #vapephotograpraphy #vaportography #vaporphotography #soflavape "
                ),
                new QuoreTag(header16, context.getString(R.string.wedding),
                        "\uD83D\uDC70 #wedding #party #weddingparty #toptags @sample.handle #celebration #bride #groom #bridesmaids #happy #happiness #unforgettable #love #forever #weddingdress #weddinggown #weddingcake #family #smiles #together #ceremony #romance #marriage #weddingday #flowers #celebrate #instawed #instawedding #party #congrats #congratulations "
                ),
                new QuoreTag(header16, context.getString(R.string.christmas),
                        "\uD83C\uDF84 #chirstmas #xmas #merrychristmas @sample.handle #merryxmas #winter #xmastree #christmastree #happychristmasholidays #hapiness #happyholiday #goodtime #christmaspreparations #jinglebells #christmasvibes #christmasmood #christmasdecorations #christmasiscoming #holidays #christmastime #toptags #winterishere #christmasgifts #Natale #christmasfeelings #winterwonderland #festivemood #santaclaus #christmaslights #hohoho #Navidad "
                ),
                new QuoreTag(header16, context.getString(R.string.newyear),
                        "\uD83C\uDF85 #newyear #newyearvibes #happynewyear @sample.handle #toptags #newyeareve #holidayspirit #newyearnewme #snowman #AnoNovo #AñoNuevo #holidayspirit #newyearseve #celebrate #celebration #newyearsday #dec31 #jan1 #instamoment #magic #hapiness #wintertime #newyearparty #nye #newyearsbeauty #newyeariscoming #presents #newyearscelebration #happy_new_year #newyearresolution #party "
                ),
                new QuoreTag(header16, context.getString(R.string.birthday),
                        "\uD83C\uDF88 #birthday #bday #party #toptags @sample.handle #happybirthday #instabday #bestoftheday #birthdaycake #cake #friends #celebrate #photooftheday #instagood #candle #candles #happy #young #old #years #instacake #instabirthday #born #family "
                ),
                new QuoreTag(header16, context.getString(R.string.valentineday),
                        "\uD83D\uDC9E #valentinesday #love #toptags @sample.handle #sweet #hearts #smile #happy #valentines #valentinesday #valentines_day #valentinesgift #valentinesday2018 #valentinesdaytags #valentinespresent #valentinesdayparty #valentinesdaypresent #diy #printable #heart #xoxo #instagood #beautiful #instalove "
                ),
                new QuoreTag(header16, context.getString(R.string.eightmarch),
                        "\uD83D\uDC90 #spring #8march @sample.handle #8marzo #toptags #blossom #flowers #beautiful #ilovetulips #goodmood #instaspring #instagood #springtime #color #ilovespring #sweet #bright #pretty #love #flower #bloom #colorful #happygirl #beautifulflowers #gifts #followme #girl #beauty #style #makeup #smile "
                ),
                new QuoreTag(header16, context.getString(R.string.halloween),
                        "\uD83C\uDF83 #halloween #oct @sample.handle #october #toptags #31 #scary #trickortreat #boo #scared #costume #ghost #pumpkin #pumpkins #pumpkinpatch #carving #candy #orange #jackolantern #creepy #fall #trick #treat #instagood #party #holiday #celebrate #bestoftheday #hauntedhouse #spooky #haunted "
                ),
                new QuoreTag(header16, context.getString(R.string.thanksgiving),
                        "\uD83C\uDF42 #thanksgiving #thanks #giving #toptags @sample.handle #thanksgivingdinner #thanksgivingdecor #thanksgivingday #food #foodporn #holiday #family #friends #love #thanksgivingbreak #thanksgiving2017 #instagood #thanksgivings #thanksgivingprep #photooftheday #life #happythanksgiving #celebrate #givethanks #thanksgivingfun #stuffing #familytime #feast #thankful #blessed #fun "
                ),
                new QuoreTag(header16, context.getString(R.string.eid),
                        "\uD83C\uDF1C #eid #eidmubarak #islam #toptags @sample.handle #ramadan #muslim #muslimah #islamic #celebrations #holiday #eidoutfit #friends #hijab #goodvibesonly #muslimblogger #eidcollection #eidwasgood #eidweekend #myholiday #mylife #happyeid #celebrate #amazingday #happyholiday #eidaladha #eiddays #eid_day #eiduladha #fun #عيد"
                ),
                new QuoreTag(header17, context.getString(R.string.video_games),
                        "\uD83D\uDC7E #videogames #games #gamer #toptags @sample.handle #gaming #instagaming #instagamer #playinggames #online #photooftheday #onlinegaming #videogameaddict #instagame #instagood #gamestagram #gamerguy #gamergirl #gamin #video #game #igaddict #winning #play #playing "
                ),
                new QuoreTag(header17, context.getString(R.string.pokemon),
                        "\u26A1\uFE0F #pokemon #pokemons #pokemongo #toptags @sample.handle #pokemoncommunity #legendarypokemon #poke #pokemoncollector #pokemoncard #pokemoncards #pokemontcg #amazingmetapod #tcg #pokemonx #pokemony #pokemonoras #oraspokemon #pokemonalphasapphire #pokemonworld #pokemonomegaruby #pokemonalphasapphireomegaruby #pokemonomegarubyalphasapphire #pokemontrainer "
                ),
                new QuoreTag(header17, context.getString(R.string.music),
                        "\uD83C\uDFB5 #music #toptags #genre @sample.handle #song #songs #melody #hiphop #rnb #pop #love #rap #dubstep #instagood #beat #beats #jam #myjam #party #partymusic #newsong #lovethissong #remix #favoritesong #bestsong #photooftheday #bumpin #repeat #listentothis #goodmusic #instamusic "
                ),
                new QuoreTag(header17, context.getString(R.string.guitar),
                        "\uD83C\uDFB8 #melody #shredding @sample.handle #toptags #play #gibson #jackson #fender #playmusic #instrument #guitars #guitarist #guitarpick #guitarplayer #guitare #lespaul #guitar #rock #music #guitarhero #guitarsolo #guitaramp #guitarstrings #iloveguitars #ilovemusic #musician #musicflow #musicismylife #musicnotes #guitartabs #musicislife "
                ),
                new QuoreTag(header17, context.getString(R.string.edm),
                        "\uD83C\uDFB5 #EDM #ElectronicDanceMusic @sample.handle #EDMLifeStyle #EDMfamily #toptags #DanceMusic #HouseMusic #Techno #Electro #Rave #DJ #Rage #partyhard #electronic #Banger #Beats #Bass #Drop #Synths #ravers #festivals #EDC #tomorrowland #concerts #Party #Dance #musicislife #umf #Euphoria #Music "
                ),
                new QuoreTag(header17, context.getString(R.string.books),
                        "\uD83D\uDCD6 #books #toptags @sample.handle #book #read #reading #lovebooks #libro #booklove #booklover #instagood #booklovers #bookstagram #library #igreads #epicreads #bookworm #leitura #bookish #instabook #igreads #bookishescape #bookshelf #bookaddict #literature #lovebooks #bookoftheday #igbooks #readingforfun "
                ),
                new QuoreTag(header17, context.getString(R.string.movies),
                        "\uD83D\uDCFA #movies #toptags #theatre @sample.handle #video #movie #film #films #videos #actor #actress #cinema #dvd #amc #instamovies #star #moviestar #photooftheday #hollywood #goodmovie #instagood #flick #flicks #instaflick #instaflicks "
                ),
                new QuoreTag(header17, context.getString(R.string.pool),
                        "\uD83D\uDCA7 #pool #swimmingpool #toptags @sample.handle #swimmingpooltime #swimmingpoolparty #swim #water #sun #bikini #piscina #iswim #enjoy #waterislife #relax #tan #happiness #happy #likes #photooftheday #reflection #fun #beautiful #amazing #nature "
                ),
                new QuoreTag(header17, context.getString(R.string.anime),
                        "\uD83C\uDF1F #anime #manga #toptags @sample.handle #otaku #kawaii #animegirl #animedrawing #animelove #animeworld #animeart #animelover #naruto #fairytail #tokyoghout #attackontitan #animeboy #onepiece #bleach #swordartonline #aot #blackbutler #deathnote #shingekinokyojin #cosplay #snk #narutoshippuden #sao #yaoi #kaneki "
                ),
                new QuoreTag(header17, context.getString(R.string.disney),
                        "\uD83D\uDC9E #disney #disneyland #toptags @sample.handle #disneyworld #disneygram #disneyside #instadisney #waltdisney #waltdisneyworld #wdw #disneyparks #magickingdom #disneylove #disneyaddict #disneymagic #disneylife #disneyart #disneyfan #disnerd #disneyig #disneyphoto #amazing #20likes #love "
                ),
                new QuoreTag(header17, context.getString(R.string.quotes),
                        "\uD83D\uDCAD #quote #quotes #lifequotes #quotestags #toptags @sample.handle #instaquote #quoteoftheday #quotestagram #instaday #instanote #funnyquotes #life #writing #meme #quotesdaily #quotesgram #quotesofinstagram #instamood #instalike #igers #daily #feeling #instadaily #true #wisewords #special #words "
                ),
                new QuoreTag(header17, context.getString(R.string.shopping),
                        "\uD83D\uDC5C #shopping #shop #shoppings #shoppingbags #toptags @sample.handle #shoppingtime #shoppingmall #shoppingaddict #shoppingcenter #shoppingtherapy #instashopping #happy #tweegram #instagood #hapyshopping #igshopping #goodliving #goodvibes #shoppingspree #igers #mall #dresstoimpress #instadaily #besttime #instamood #weloveshopping #store "
                ),
                new QuoreTag(header17, context.getString(R.string.vsfs),
                        "\uD83C\uDF80 #vsangel #vsangels #vs #toptags @sample.handle #victoriasecret #victoriassecret #VSFashionShow #vsfs #VSModel #vspink #VSSport #angel #angels #model #instagood #like #runway #beauty #VSSwim #vsplanet #lovevs #instalike #VictoriasSecretFashionShow #fitgirl #beautiful #pretty #instafit #hotgirl "
                ),
                new QuoreTag(header17, context.getString(R.string.comedy),
                        "\uD83D\uDE02 #comedy #comedyshow #comedian #toptags @sample.handle #igcomedy #comedypics #comedyposts #comedia #comedylife #sketchcomedy #funny #hilarious #smile #instagood #fun #haha #humor #like #lol #icant #purecomedy #comedyclub #comedynight #instalike #standupcomedy #comedycentral #laughing #jokes "
                ),
                new QuoreTag(header17, context.getString(R.string.star_wars),
                        "\uD83D\uDCA5 #StarWars #starwarsfan #theforceawakens #toptags @sample.handle #lordvader #yoda #darthvader #stormtrooper #darkside #lukeskywalker #dope #sith #chewbacca #instalike #bb8 #rey #poedameron #xwing #starwarsrebels #ahsokatano #bobafett #hansolo #kyloren #lucasfilm #r2d2 #cool #movie #cinema "
                ),
                new QuoreTag(header17, context.getString(R.string.minecraft),
                        "\uD83C\uDFAE #minecraft #minecraftonly #minecraftpc #toptags @sample.handle #minecraftpe #minecraftserver #minecrafter #minecrafters #minecraftpocketedition #gameminecraft #mcpe #like #igaddict #instalike #mcsg #minecraftart #minecraftforever #minecraftdaily #minecraftedits #instagaming #instagamer #onlinegaming #gaming #games #instagood #minecraftuniverse #fun #minecraftxbox "
                ),
                new QuoreTag(header17, context.getString(R.string.crochet),
                        "\uD83C\uDF38 #crochet #yarn #crochetaddict #toptags @sample.handle #happyhooker #crochettherapy #crochethappiness #yarnsniffer #crochetlove #lovecrochet #instacrochet #crochetersofinstagram #instagramcrochet #yarnlove #loveyarn #upcycle #recycle #creativelife #crocheteveryday #ilovecrochet #beginnerknitter #image #create #love #drinkteadogood #ardor_photos #therapy crochetgirlgang "
                ),
                new QuoreTag(header17, context.getString(R.string.handmade),
                        "\uD83D\uDCCC #handmade #handmadewithlove #craft #toptags @sample.handle #instacraft #handcraft #handwork #diy #doityourself #instahandmade #handmadebyme #crochetersofinstagram #handcrafted #mywork #artwork #design #trending #creativelife #hotpick #decoration #handemacht #themakers #liveauthentic #feelingfolksy #freestylecreativeliving #createmakeshare #creativelifehappylife "
                ),
                new QuoreTag(header18, context.getString(R.string.arianagrande),
                        "\uD83D\uDC8B #ariana #arianagrande #grande #toptags @sample.handle #ari #beautiful #pretty #cute #gorgeous #instagood #instaariana #instagrande #photooftheday #actress #arianator #arianators #perfect #teamariana #myeveything #ily #edit #arianagrandeedit #ariananow #arianagrandestyle #arianatorsforever "
                ),
                new QuoreTag(header18, context.getString(R.string.buttahbenzo),
                        "\uD83D\uDC8B #buttahbenzo #toptags @sample.handle #benson #ashley #ashleybenson #shay #mitchell #shaymitchell #emily #fields #emilyfields #hanna #marin #hannamarin #hannabanana #haleb #emison #buttahbenzoistheway #freeformprettylittleliars #freeformpll #abcfamily #abcfamilypll #abcfamilyprettylittleliars #buttahbenzoforever #\u2665 #buttahbenzo\u2665 #buttahbenzoforever\u2665 "
                ),
                new QuoreTag(header18, context.getString(R.string.selenagomez),
                        "\uD83C\uDF1F #selenagomez #selena #gomez #toptags @sample.handle #selenagomezforever #selly #sel #selenamariegomez #beautiful #cute #instagood #pretty #gorgeous #hair #selenator #selenators #sellyselena #bestoftheday #selala #love #cutie #pickles #wowp #wizardsofwaverlyplace #beauty #selenagomezedits "
                ),
                new QuoreTag(header18, context.getString(R.string.mileycyrus),
                        "\uD83C\uDF1F #mileycyrus #miley #cyrus #toptags @sample.handle #mileyraycyrus #mileycyrushair #hannahmontana #mileycyrusstyle #miley_cyrus #mileycyrusedit #pretty #disney #beautiful #loveher #smile #instagood #instamiley #instacyrus #photooftheday #pop #music #breakout #cantbetamed #destiny #smilers #nobodysperfect #mileycyrusforever #singer #destinyhopecyrus #destinycyrus "
                ),
                new QuoreTag(header18, context.getString(R.string.taylorswift),
                        "\uD83C\uDF1F #taylor #swift #taylorswift #music #toptags @sample.handle #taylornation #taytay #taylorswiftstyle #taylor_swift #singer #singing #song #instagood #swifties #sweet #cute #beautiful #love #girl #pretty #swiftie #flawless #photooftheday #awesome #tswift #lovesong #taylorswiftedits #taylorswiftedit "
                ),
                new QuoreTag(header18, context.getString(R.string.rihanna),
                        "\uD83C\uDF1F #rihanna #singer #rihannanavy #toptags @sample.handle #navy #rihannah #rihannafenty #rihannadiamonds #rihannadaily #rihannalove #rihannaart #rihannafans #rihannastyle #instagood #diamonds #unapologetic #riri #photooftheday #music #iheartrihanna #robyn #fenty #rih #rihnavy #beautiful #pretty #robynfenty #teamrihanna #rihannaqueen #loverihanna "
                ),
                new QuoreTag(header18, context.getString(R.string.Adele),
                        "\uD83C\uDF1F #adele #singer #adelehello #toptags @sample.handle #adele25 #adelemusic #adele_hello #helloadele #adeledaily #adelelove #adeleart #adelefans #adelestyle #instagood #adeleisback #adelecover #adelelovers #photooftheday #music #adelelyrics #adelequeen #adelelive #instaadele #adelesong #beautiful #pretty #adeleforever #confident #daydreamers #loveher "
                ),
                new QuoreTag(header18, context.getString(R.string.beyonce),
                        "\uD83C\uDF1F #beyonce #beyonceknowles #toptags @sample.handle #beyoncecarter #beyonces #beyoncefan #beyoncefans #beyoncebelike #beyoncealwaysonbeat #beyoncelive #teambeyonce #beyonceconcert #iheartbeyonce #beyoncelove #lovebeyonce #instabeyonce #ichoosebeyonce #girlslovebeyonce #queenbeyonce #queenbey #gorgeous #beauty #beautiful #girl #bey #mrscarter #beybey #perfection #fierce #stunning "
                ),
                new QuoreTag(header18, context.getString(R.string.harrystyles),
                        "\uD83C\uDF1F #harrystyles #harry #styles @sample.handle #toptags #onedirection #1d #directioner #1direction #hot #love #cute #happy #boys #guys #photooftheday #harrystylesimagine #instagood #hazza #hazzastyles #harryedwardstyles #lovedirectioners #harreh #harold #haroldstyles #harryimagine "
                ),
                new QuoreTag(header18, context.getString(R.string.kpop),
                        "\uD83C\uDF1F #kpop #kpopf4f #kpopl4l #toptags @sample.handle #kpopidol #kpopmeme #kpopmemes #kpopstar #kpoper #kpopers #kpopstuff #instakpop #kpopedit #instalike #kpopmacros #kpopmemeindo #kpopmacro #kpopfans #kpoplover #kpoplovers #kpopstyle #kpopworld #kpopboys #kpopfashion #kpoppers #kpopidols #kpopfollow #kpopfanart "
                ),
                new QuoreTag(header18, context.getString(R.string.kpop) + " 2",
                        "\uD83C\uDF1F #kpop #kpopmacros #kpopmemes #korean #koreanmen #asian #ikon #bobby #taemin #kimjongin #leetaemin #chanyeol #parkchanyeol #bangtanboys #suga #minyoongi #bts #bangtan #jhope #hobi #hoseok #baekhyun #bacon #jimin #parkjimin #v #taehyung #kimtaehyung #jin #seokjin "
                ),
                new QuoreTag(header18, context.getString(R.string.bts),
                        "\uD83C\uDF1F #bts #Bangtan #BangtanBoys #toptags @sample.handle #rapmonster #namjoon #kimnamjoon #btsmemes #minyoongi #btsmeme #yoongi #min_yoongi #taehyung #taetae #jimin #parkjimin #jin #jhope #hobi #jungkook #kookie #loveforjin #suga #kimseokjin #btsfans #kpop #kpopworld #v #hoseok #junghoseok "
                ),
                new QuoreTag(header18, context.getString(R.string.got7),
                        "\uD83C\uDF1F #got7 #got7jb #got7jr #got7mark @sample.handle #toptags #got7jackson #got7hk #got7yugyeom #got7youngjae #got7bambam #got7mad #igot7 #marktuan #jaebum #yugyeom #bambam #jyp #kpop #junior #jypnation #imjaebum #jacksonwang #parkjinyoung #love #got7memes #got7fans #got7fanart #got7goods "
                ),
                new QuoreTag(header18, context.getString(R.string.exo),
                        "\uD83C\uDF1F #exo #엑소 #exok #exom #baekhyun @sample.handle #toptags #sehun #lay #chanyeol #exok #luhan #chen #xiumin #suho #kpopl4l #kpop #exlikes #exodus #kai #kpopf4f #exlikekpop #exlike #tao #kris #love #hunhan #ohsehun #exoimagine #do #baekhyunee_exo "
                ),
                new QuoreTag(header18, context.getString(R.string.ikon),
                        "\uD83C\uDF1F #ikon #ikonic #donghyuk #dong @sample.handle #toptags #아이콘 #jinhwan #yunhyeong #bobby #BI #junhoe #chanwoo #hanbin #kpopl4l #kpop #kimjiwon #ikonismylove #ikonismylife #kpopf4f #yg #foreverlove #kimhanbin #ikonyg #ygikon #ygentertainment #bobbyikon #ygfamily #junhoeikon "
                ),
                new QuoreTag(header18, context.getString(R.string.eminem),
                        "\uD83C\uDF1F #eminem #slim #shady #toptags @sample.handle #slimshady #brabbit #rabbit #313 #marshall #mathers #marshallmathers #stan #stanfamily #shadyrecords #eminemedits #slimshadylp #marshallmatherslp #marshallmatherslp2 #mmlp #mmlp2  #sslp#recovery #relapse #refill #encore #theeminemshow #eminemmemes #memes "
                ),
                new QuoreTag(header19, context.getString(R.string.winter),
                        "\u26C4\uFE0F #winter #wintertime #winterwonderland #toptags @sample.handle #winteriscoming #winterfun #naturelovers #winterishere #winterbreak #letitsnow #lovewinter #winterly #winterishere #coldweather #winterclothes #winternight #winterday #winterlandscape #winterdays #winterpic #couldlovers #winterwalk #snow #vinter #winterlove #coldday #cold #ice #frost "
                ),
                new QuoreTag(header19, context.getString(R.string.autumn),
                        "\uD83C\uDF42 #autumn #leaves #toptags @sample.handle #fall #falltime #season #seasons #instafall #instagood #instaautumn #photooftheday #leaf #foliage #colorful #orange #red #autumnweather #fallweather #nature #cloud #clouds #cloudy #cloudporn "
                ),
                new QuoreTag(header19, context.getString(R.string.summer),
                        "\uD83C\uDF40 #summer #summertime @sample.handle #toptags #sun #summerdays #sun #sunny #warm #fun #beautiful #sky #clearskys #season #seasons #instagood #instasummer #photooftheday #nature #summerlovin #clearsky #bluesky #vacationtime #summervibes #summerweather #sunshine #summertimeshine "
                ),
                new QuoreTag(header19, context.getString(R.string.spring),
                        "\uD83C\uDF37 #spring #naturelovers @sample.handle #blossom #picoftheday #flowers #toptags #beautiful #season #seasons #instaspring #instagood #springtime #color #ilovespring #warm #sunny #sun #sweet #bright #tree #pretty #love #trees #flower #bloom #colorful "
                ),
                new QuoreTag(header19, context.getString(R.string.december),
                        "\uD83C\uDF28 #december #december2017 @sample.handle #decemberphotochallenge #hellodecember #decembernights #toptags #beautiful #season #seasons #decemberdaily #instagood #wintertime #dicembre #natale #decembertoremember #winter #newyear #christmas #bright #décembre #decembre #love #noel #likes #instalike #picoftheday "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_indonesian),
                        "\uD83C\uDDEE\uD83C\uDDE9 #tersenyum #semangat @sample.handle #selca #batam #malam #siang #selamatsiang #toptags #menikmatihidup #bersyukur #rumah #santai #pantai #khayangan #damai #sendiri #kebersamaan #bahagia #selamatpagi #jakarta #brsama #selamanya #sahabat #terbaik #noel #cantik #senang #seru #liburan #imut "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_viet),
                        "\uD83C\uDDFB\uD83C\uDDF3 #travelvietnam #vietnamstyle @sample.handle #toptags #everydayvietnam #vietnamtravel #vietnamtrip #viet #vietnamesestreetstylegroup #Vietnamesestyle #vietnamvet #vietnamese #beautifulvietnam #vietnamgirl #vietnamboy #vietnam2017 #vietnamlife #vietnamcharm #saigonese "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_indian),
                        "\uD83C\uDDEE\uD83C\uDDF3 #indianincreidble @sample.handle #toptags #ig_India #unique_India #icu_India #india_gram #ig_southindia #exploringindia #vscoindia #repostingindia #india_shots #classic_India #weekly_feature #indiatravel #travel_captures #photographers_of_india #igramming_India #mobilegramindia #igersindia #wu_India #wu_indiaportrait #icu_people #colorsofindia #desi_diaries ##indiaclicks #indiashutterbugs #yourshot_india "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_turkey),
                        "\uD83C\uDDF9\uD83C\uDDF7 #Turkey #Turkiye #toptags @sample.handle #istanbul #istanbuldayasam #istanbullovers #istanbullove #istanbullife #izmir #Ankara #Adana #Bursa #Gaziantep #Konya #Antalya #Mersin #lifeinism #Eskişehir #Eskisehir #Samsun #Denizli #Bodrum #Alanya #igturkey #tr #TC #instagramtr #instagramTurkey #instagramTurkiye #igistanbul "
                ),
                new QuoreTag(header20, context.getString(R.string.turkey_photo),
                        "\uD83C\uDDF9\uD83C\uDDF7 #objektifimden #instaturkey #photo_turkey #toptags @sample.handle #gununkaresi #hayatandanibarettir #allshotsturkey #aniyakala #fotografheryerde #gununfotografi #photogram_tr #turkinstagram #benimgozumden #manzaramizbu #hayatburada #fotografvakti #zamanidurdur #turkeyphotooftheday #bendenbirkare #hergunumfotograf #instagram_turkey #photographyeveryday #instagood #photography "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_japanese),
                        "\uD83C\uDDEF\uD83C\uDDF5 #可愛い #美人 #女子 #爆笑 #友達 #拡散希望 @sample.handle #toptags #旅行 #親友 #可愛い子 #好き #顔 #性格 #最高 #夕方の空 #空 #綺麗 #素敵 #癒し #そらふぉと #気持ちだけ  #フォロー #フォローミー #甘い #スイーツ #Japanesegirl #楽しかった #カラフル #jp_gallery "
                ),
                new QuoreTag(header20, context.getString(R.string.popular_japanese) + " 2",
                        "\uD83C\uDDEF\uD83C\uDDF5 #japan_daytime_view #loves_nippon @sample.handle #toptags #ptk_japan #ig_japan #special_spot_member #bestjapanpics #whim_life #instagramjapan #igersjp #icu_japan #team_jp_東 #wp_japan #wu_japan #tokyocameraclub #art_of_japan_ #phos_japan #hdr_style_art #キタムラ写真投稿 #retrip_nippon #japan_photo_now #ig_worldclub #jp_gallery #kings_shots #s_shot #photo_shorttrip #japan_of_insta #pics_jp #photo_jpn #japan_of_insta "
                )

        };

        // Russian records use literal labels, so those labels are the same in every device
        // language, while their section titles still come from resources read above. getTagByType
        // never searches this array.
        tags_ru =  new QuoreTag[]{

                new QuoreTag(header1_ru, "Еда",
                        "\uD83C\uDF74\uFE0F #еда @sample.handle #toptags #фотоеды #вкусно #вкусный #мирдолжензнатьчтояем #приятногоаппетита #инстаеда #питание #несфоткалнепоел #едим #инстафуд #едаялюблютебя #мневкусно #люблютакое #люблюпоесть #нямням #вкуснятина #вкусняшки #красиваяеда #вкусности #завтрак #обед #ужин #выпечка #хочетсякушать #инстаграмеды "
                ),
                new QuoreTag(header1_ru, "Кофе",
                        "\u2615\uFE0F #кофе @sample.handle #toptags #кофебрейк #вкусно #вкусный #ароматы #кофейня #уют #чашка #чашкакофе #кофеек #горячий #кофейный #кофетайм #инстакофе #кофеин #кофеманы #кофемания #вкусняшки #лучшийкофе #кофессобой #американо #капучино #ваниль #самыйвкусныйкофе "
                ),
                new QuoreTag(header1_ru, "ПП",
                        "\uD83C\uDF4F #правильноепитание @sample.handle #toptags #ппзавтрак #ппобед #ппужин #пп #стройность #идеальноетело #тыТочтоТыЕшь #скажидапп #ппкакобразжизни #еда #правильнаяеда #следуйзамной #ппЭтоНеДиета #ппэтостильжизни #здоровоепитание #здороваяеда #зож #питаемсяправильно #прогресс #будулучше #ясмогу #будустройной #мотивация #здоровье "
                ),
                new QuoreTag(header1_ru, "Торты на заказ",
                        "\uD83C\uDF70 #торт #торты #toptags @sample.handle #тортназаказ #тортвподарок #тортнаденьрождения #детскийторт #тортдлядевочки #тортдлямальчика #свадебныйторт #сладости #cake #candybar #сладкийстол #открытыйторт #велюровыйторт #ягодныйторт #тортбезмастики #капкейки #начинки #мастичныйторт #авторскийторт #заказатьторт #капкейкиназаказ #пряники #попскейкиспб #безе #десерты "
                ),
                new QuoreTag(header2_ru, "Макияж/Визаж",
                        "\uD83D\uDC84 #визажист #toptags @sample.handle #макияж #макияжглаз #бьюти #бьютиблог #красота #бьютиблогер #кожа #красиво #губы #мэйкап #визажист #глаза #лицо #брови #идеальныеброви #стиль #косметика #волосы #тени #косметика #идеальныймакияж #вечерниймакияж #косметолог "
                ),
                new QuoreTag(header2_ru, "Туфли",
                        "\uD83D\uDC60 #туфли #каблуки #toptags @sample.handle #модныетуфли #любимыетуфли #новыетуфли #любовь #люблютуфли #босоножки #босоножкимечты #босоножкинаплатформе #ботфорты #сапоги #туфлинаплатформе #туфлинакаблуке #мойлук #лук #стиль #красотка #красотаспасетмир #высокиекаблуки #лабутены #налабутенах #налабутенахнах #love #лайкни #фоллоуми "
                ),
                new QuoreTag(header2_ru, "Ногти",
                        "\uD83D\uDC85 #ногти #toptags @sample.handle #маникюр #гельлак #лак #шилак #красота #ноготочки #ноготки #красиво #дизайн #дизайнногтей #ручнаяроспись #шеллак #ногтики #гельлакдизайн #маникюрчик #стиль #ногтидня #ногткилук #ногтифото #ногтигель #идеальныйманикюр #маникюрдизайн #красивыеногти "
                ),
                new QuoreTag(header2_ru, "Спорт",
                        "\uD83D\uDCAA #спорт #toptags @sample.handle #спортзал #спортсмен #спортэтожизнь #спортсмены #спортсила #спортивноетело #спортивнаясемья #спортлайф #спортклуб #спортрежим #спортэтосила #спортвмассы #спортспортспорт #спортивнаяфигура #спортивные #спортдлявсех #инстаспорт #инстатаг #здоровье #здоровоепитание #здоровыйобразжизни #сила #силаволи #силадуха "
                ),
                new QuoreTag(header2_ru, "Йога",
                        "\u2B50 #йогакаждыйдень #медитация #здоровоепитание #toptags @sample.handle #счастье #кундалинийога #йогамосква #хатхайога #мотивация #инстайога #йога #кундалини #йогадома #йогатур #инстатаг #хатха #йогачеллендж #йогапрактика #здороваяеда #инстаграманет #здоровье #йоги #здоровыйобразжизни #йогавезде #счастьеесть #падмасада "
                ),
                new QuoreTag(header2_ru, "Саморазвитие",
                        "\uD83C\uDF1F #саморазвитие #мотивация #toptags @sample.handle #мысль #психология #работаем #путьксебе #медитация #мечтысбываются #мечтай #мечтать #прекрасно #чудо #lifecoaching #lifecoaching #lovestory #love #psyhology #psy #здоровье #счастьеесть #лучидобра #любовь #успех #кто #мы #мысли #вселенная #всемпривет "
                ),
                new QuoreTag(header2_ru, "Ручное Творчество",
                        "\uD83D\uDCCC #handmade #ручнаяработа #toptags @sample.handle #творчество #хендмейд #подарок #рукоделие #вязание #дизайн #вдохновение #своимируками #сделаносдушой #наширукинедляскуки #авторскаяработа #красота #ручная_работа #креатив #любимоехобби #творчество #досуг #работаврадость #подаркиручнойработы #хобби #мастернавсеруки #подарокручнойработы #подарки #уникальные #декор #уютныйдом "
                ),
                new QuoreTag(header2_ru, "Отпуск",
                        "\uD83D\uDE0A #инстатаг #отпускначинается #toptags @sample.handle #отдыхатьнеработать #отрываемся #инстаграманет #каникулыпродолжаются #отпускначался #отпуск #отпуск2017 #отпускэтохорошо #отдыхаем #отдых #улетаю #отпускначался #отпускятебязаслужила #нужноотдыхать #уезжаю #отпускпродолжается #отрыв #отдыхаю #каникулы #отдыхаемхорошо "
                ),
                new QuoreTag(header2_ru, "Семья",
                        "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66 #семьялюбимая #семьяглавноевжизни #семьяэтоглавное #toptags @sample.handle #сестра #брат #семьяэтосвятое #семьяпревышевсего #семьяэтокруто #инстатаг #семьярядом #мама #семьяэтосчастье #семьялюбовь #семьяэтовсе #инстаграманет #папа #семьясамоеглавноевжизни #семьямоя #семьявсборе #семьяглавное #семьянапервомместе #семьясамоеглавное #семьясамоедорогое #семьявместе #семья #семьямоевсе #мои #семьяэтосила "
                ),
                new QuoreTag(header2_ru, "Лайки",
                        "\uD83D\uDC4D #лайкизалайки #лайкивinstagram #toptags @sample.handle #красота #лайкните #лайк #нравится #лайкиинстаграм #привет #супер #поставь #поставьлайк #улыбка #лайкнименя #лайквзаимно #лайкивинстаграме #я #лайкни #инстаграм_порусски #лайкиinstagram #лайкивинстаграм #лайки #селфи #лайкничокакнеродная #лайкивзаимно #инстаграмнедели #инстаграманет #инстатаг "
                ),
                new QuoreTag(header3_ru, "Коты",
                        "\uD83D\uDC31 #кот #toptags @sample.handle #коты #кошка #котенок #киса #кошкилучшелюдей #кискис #мяу #пушистик #кошкирулят #котэ #котейка #котыкошки #котейка#котэ #котята #люблюкошек #люблюкота #инстакот #кошки #кошечка #котеечка #животные #котикитакиекотики "
                ),
                new QuoreTag(header3_ru, "Собаки",
                        "\uD83D\uDC36 #щеночки #собакабарабака #toptags @sample.handle #домашниеживотные #инстаграманет #щеночек #собакилучшелюдей #собака #домашнийлюбимец #собакой #собакаулыбака #собакалучшийдруг #собакен #домашнийпитомец #домашниепитомцы #собакалюбимая #домашнееживотное #щенок #собаки #инстатаг #собакевич #собакакусака #собакин #собакадругчеловека #собакамоя #собакалучшийдругчеловека #домашниелюбимцы #собакадруг "
                ),
                new QuoreTag(header4_ru, "Природа",
                        "\uD83C\uDF3F #природа #toptags @sample.handle #отдых #небо #красиво #красота #деревья #вечер #закат #рассвет #лучшее #пейзаж #лес #цветы #прогулка #солнце #погода #наприроде #наприродехорошо #длядуши #деревья #жизнь #люблю #инстафото #цветы #листья "
                ),
                new QuoreTag(header4_ru, "Море",
                        "\uD83C\uDF0A #природа #toptags @sample.handle #отдых #океан #радость #море #красота #каникулы #бриз #люблюморе #лучшее #волны #позитив #пляж #путешествие #солнце #отпуск #эмоции #любимоеморе #мореморе #моресчастье #наморе #жара #янаморе #счастье #мечта "
                ),
                new QuoreTag(header4_ru, "Солнце",
                        "\u2600\uFE0F #солнцесолнце #лучь #лучидобра #toptags @sample.handle #солнцевволосах #звездапоименисолнце #лучик #инстатаг #солнцевглаза #солнцеслепит #солнцесветит #инстаграманет #светит #лучи #солнцалучь #лучисолнца #солнцевсегдаснами #солнцежара #солнце #светсвет #свет #греет #солнцегреет #солнцевглаз #светится #солнцеморе #солнцезанас "
                ),
                new QuoreTag(header4_ru, "Рассвет/Закат",
                        "\uD83C\uDF05\uFE0F #закат #инстаграм_порусски #toptags @sample.handle #закатнаморе #рассветызакаты #облака #заката #рассветает #instatag #рассветзакат #вид #закатсолнца #закате #рассвете #на #рассветнаморе #закаты #красота #красиво #рассветом #жизньпрекрасна #закатырассветы #рассвета #рассветы #instagramanet #закатсегодня #рассвет #солнцесветит #закатик #солнце "
                ),
                new QuoreTag(header4_ru, "Лето",
                        "\uD83C\uDF3F #летолето #летечко #toptags @sample.handle #летоооо #летоблизко #летолето #летопродолжается #летоо #летожара #лето #летооо #летом #летоэтомаленькаяжизнь #лето2017 #летонеуходи #летогдеты #летовернись #летоахлето #инстатаг #летоялюблютебя #летомаленькаяжизнь #летосолнцежара #инстаграманет #летовгороде #летовразгаре #летотакоелето #летоэтохорошо #летопришло "
                ),
                new QuoreTag(header4_ru, "Осень",
                        "\uD83C\uDF42 #осень #toptags @sample.handle #осенниелистья #осень_такая_осень #природа #осеннеенастроение #пейзаж #инста #краски #деревья #красиво #фото #цвет #красиваяосень #листья #фотодня #парк #золотаяосень #город #яркиекраски #яркиекраскиосени #красотаповсюду #сентябрь #октябрь #осень2017 #ноябрь #желтыелистья #листопад "
                ),
                new QuoreTag(header4_ru, "Питер",
                        "\uD83C\uDFD9 #СПб #СанктПетербург #toptags @sample.handle #небо #питерскоенебо #петербургналадони #piteronline #питер #петербург #piter_vkadre #piter_never_sleeps #pitertoday #spbgram #spbguide #spbonline #piter_takoi_piter #piterinfo #kuda_piter #spbgram #spb_inst #hello_spb #давайуедемвмитер #piterforever #mskpit #spbgram #pitermoments #spb_diary #now_spb "
                ),
                new QuoreTag(header5_ru, "Рыбалка",
                        "\uD83D\uDC20 #рыбалка @sample.handle #toptags #рыба #рыбак #рыбаки #зимняярыбалка #рыбалочка #нарыбалке #орыбалке #нарыбалку #прорыбалку #зарыбалку #рыбалкаудалась #рыбалкаэтожизнь #рыболов #рыбка #рыбки #рыбалказимой #рыбалкаосенью #рыбалкалетом #рыбалкавесной #рыбачка #мынарыбалке #любимаярыбалка #люблюрыбалку #хочунарыбалку #люблюрыбу #ловлюрыбу #поймалрыбу #рыбанутый "
                ),
                new QuoreTag(header5_ru, "Кино, Видео",
                        "\uD83C\uDF9E #инставидео #инстаграманет #инстатаг #toptags @sample.handle #видеопрокат #кино #кинотеатр #киношка #киномакс #кинчик #кинофестиваль #киноночь #киномания #кинотавр #кинематограф #киностудия #фильм #фильмы #фильмец #видео #видеограф #видеосъемка #видеооператор #актер #актеры #актерскоемастерство #сцена #сценарий #посмотреть #посмотри "
                ),
                new QuoreTag(header6_ru, "Праздник",
                        "\uD83C\uDF89 #радость #празднуем #отрыв #праздником #гуляем #веселаякомпания #праздник #праздники #toptags @sample.handle #отдыхаем #весело #отдых #отметили #инстаграманет #отдыхатьнеработать #веселуха #вечеринка #гуляйпокамолодой #веселье #праздничноенастроение #вечер #веселимся #гуляемдоутра #отмечаем #гуляй #отдыхаемхорошо #праздниккнамприходит #гуляемотдыхаем #отрываемся #веселобыло "
                ),
                new QuoreTag(header6_ru, "Свадьба",
                        "\uD83D\uDC70 #навсегда #самыйлучшийдень #невеста #toptags @sample.handle #романтика #вместе #амур #невеста2017 #жениxиневеста #влюбленные #советдалюбовь #свадьба2017 #свадьба #торжество #свадьбамечты #свадьбазаграницей #инстатаг #лучшийдень #свадьбы #свадьбасвадьба #инстасвадьба #инстаграманет #любовь #свадьбе #церемония #будьтесчастливы #медовыймесяц #жених "
                ),
                new QuoreTag(header6_ru, "День Рождения",
                        "\uD83C\uDF88 #праздничноенастроение #лучшийподарок #toptags @sample.handle #подарки #празднуем #инстатаг #деньрождение #вгости #подарок #веселимся #принимаю #деньрождения #самыйлучшийдень #отмечаем #инстаграманет #днюха #жду #подарочки #гостей #деньваренья #деньрожденье #деньрожденья #мойденьрождения #поздравления #мойдень #подарочек #радость "
                ),
                new QuoreTag(header6_ru, "Новый Год",
                        "\uD83C\uDF84 #новыйгод #toptags @sample.handle #нг #СНовымГодом #НГ2018 #новогоднеенастроение #декабрь #январь #31декабря #1января #праздник #новыйгод2018 #елка #зима #новогоднийподарок #новогодниеподарки #новый_год #фото #счастье #радость #новогодниеигрушки #новогодняяелка #ёлка #рождество #рождество2018 #праздниккнамприходит #НовыйГодВремяВолшебства #подарки "
                )
        };

        // Italian records mix literal labels with two read from resources. The comma after the
        // last element is allowed in a Java array initializer and does not add an element or a
        // null entry.
        tags_it  =  new QuoreTag[]{

                new QuoreTag(header1_it, "Italiano Popolare",
                        "\uD83D\uDD1D #fotoitaliane #toptags @sample.handle #top_italia_photo #vivo_italia #lazio_illife #thehub_lazio #loves_lazio #thehub_italia #italiainfoto #loves_united_italy #vivoroma#italy #_romamia_#yallerslazio #yallersitalia#darkrome_official #italian_landscapes_an#inrhome #loves_united_lazio#italiaGram #loves_united_roma #ilmioviaggioaroma #ig_fotoitaliane #igersroma #igersitalia #marmidiroma #monumento_shoots #monumento_world #super_roma_channel #super_reflection_chanel "
                ),

                new QuoreTag(header1_it, "Foto Italiane",
                        "\uD83C\uDF43 #igersitalia #toptags @sample.handle #best_italiansites #volgoitalia #top_italia_photo #ita_super_pics #italia_dev #italia_super_pics #suegiuperlitalia #ig_italy #yallersitalia #enjoy_italia #italiantravel #don_in_italy #awesomeitalia #bestitaliapics #shots_super_pics #kings_shots #italia_mania #loves_united_italy #loves_madeinitaly #bellaitaliaofficial #italy_illife #italy_photolovers #visitaitalia #italia_bestphoto #loves_bestpic #wonderful_places #italianissima_official #italiainfoto "
                ),
                new QuoreTag(header2_it, "Paesaggi Italiani",
                        "\uD83C\uDF3F #ig_panormus #visititalia #toptags @sample.handle #bestsiciliapics #vivopalermo #italiainunoscatto #postcardofitaly #likes_sicilia #ig_palermo_ #volgoitalia #vivo_italia #loves_italia #italian_trips #infinity_italia #total_italy #loves_sicilia #palermo_in #igeritalia #click_italy #italianlandscape_insta #top_italia_photo #top_sicilia_photo #sud_super_pics #sicilia_super_pics #visit_italiadascoprire #kings_sicilia #volgosicilia #clickart_sicilia #volgopalermo #italy_stop "
                ),
                new QuoreTag(header2_it, "Natura",
                        "\uD83C\uDF3F #natura #italia #toptags @sample.handle #vida #paesaggio #igdaily #ig_europe #ig_italia #estiu #stagione #foresta #suditalia#alberi #alba #sole #spiaggia #mare #fiore #cielo #countryside #aria #verde #bosco #nuvole #bellegiornate #vita #igersitalia #igersitaly "
                ),
                new QuoreTag(header2_it, "Mare",
                        "\uD83C\uDF0A #mare #paradiso #toptags @sample.handle #senzapensieri #marepiatto #azzurro #seascape #seaside #italiagram #spiaggia #acquablu #acqua #belezza #vitaminsea #onde #spiaggia #scogli #amoilmare #momentiunici #maremosso #vistasulmare #volgoitalia #rumoredelmare #mareagitato #vacanze #lungomare #igersitalia #blu "
                ),
                new QuoreTag(header2_it, "Autunnali",
                        "\uD83C\uDF42 #autunno #natura #italia #toptags @sample.handle #autunno2017 #autunno #autunnale #vida #coloridautunno #coloriautunnali #freddo #stagione #fogliesecche #alberi #vicoli #arancione #ottobre #novembre #foglie #statodanimo #giallo #colore #colori #rosso #fogliegialle #profumodiautunno #bellezzenaturali "
                ),
                new QuoreTag(header2_it, "Estate",
                        "\u2618\uFE0F #estate #instasummer #italia #toptags @sample.handle #oralegale #mare #bello #summer #estate2017 #italiainunoscatto #sunnyday #giornodestate #giornoperfetto #colori #meraviglia #giugno #instagiugno #luglio #agosto #caldo #calore #buona #mipiace #piacere #bellaitalia #fresco #sole "
                ),
                new QuoreTag(header3_it, "Cibo",
                        "\uD83C\uDF74 #cibo #gustoso #cibogustoso #toptags @sample.handle #fotocibo #delizioso #appetitoso #buonappetito #sete #fame #colazionetime #colazioneitaliana #mangio #pranzando #cibobuono #simangia #pranzo #dolci #mangiare #passionecucina #cucina #gastronomia #ciboitaliano #cena #colazione #gusto #buongustaio "
                ),
                new QuoreTag(header3_it, "Mangiare Pulito",
                        "\uD83C\uDF74 #mangiarepulito #cibo #gustoso #dietasana #toptags @sample.handle #mangiarepulito #buonoesano #mangiarebene #belloebuono #cucinasana #delizioso #appetitoso #buonappetito #cucinasalutare #mangiaresano #dimagrire #mangiaresemplice #cibosano #sana #bellobuonoesano #cena #colazione #gusto #buongustaio #verdurine "
                ),
                new QuoreTag(header3_it, "Pizza Italiana",
                        "\uD83C\uDF55 #pizza #pizzaitaliana #toptags @sample.handle #pizzeria #fornoalegna #impasto #pomodoro #mozzarella #merendaitaliana #thebestfood #molinovigevano #foodblog #forno #foodblogger #pizzafreak #italyfoodporn #italianfood #pranzoitaliano #DailyPizza #internationalpizzasociety #italianfoodbloggers #italianchef #pizzatime #pizzagram #unamore_dicucina #food_instalove #cucinandoarte "
                ),
                new QuoreTag(header3_it, "Caffè",
                        "\u2615\uFE0F #caffè #pausacaffè #toptags @sample.handle #PausaDelCaffè #caffèitaliano #buoncaffè #buongiorno #tazzadicaffè #caffècaldo #caffetteria #bevendocaffè #gustoso #cafffe #italiancoffee #colazione #caffeina #colazionetime #cafè #colazioneitaliana #coffeeplease #coppetta #ig_coffee #caffèperfetto #espressoitaliano #dolcezze #buonagiornata #aroma "
                ),
                new QuoreTag(header4_it, "Arte",
                        "\uD83D\uDD8C #arte #creatività @sample.handle #toptags #artidigitali #creativo #bella #grafica #tecnologie #immagine #artivisive #pittura #artwork #artista #galerie #instaart #italianpainter #loves_italia #igersitalia #ig_italia #pintura #mostra #riflettere #sentire #colori #camminodivita #dipingere #pitturaitaliana #art_gallery #art_collective "
                ),
                new QuoreTag(header4_it, "Architettura",
                        "\uD83C\uDFDB #architettura #arquiteto @sample.handle #toptags #grattacielo #creativo #constru\u00e7\u00e3o #projeto #reforma #immagini #architecture #costruzione #fachada #facciata #edifici #architettura #design #minimal #modello #arti #architecturelovers #astratto #instagood #bellissimo #archilovers #stile #archidaily #prospettiva #geometrico #città "
                ),
                new QuoreTag(header5_it, "Roma",
                        "\uD83C\uDDEE\uD83C\uDDF9 #buongiornoroma #roma #rome #toptags @sample.handle #panoramirionali #lamiaroma #lamiacitt\u00e0 #romanonhaprezzo #occhisuroma #romesweethome #dettagliroma #noidiroma #romeandyou #ilmegliodiroma #cometorome #volgoroma #italia365 #gotourismroma #browsingitaly #browsingrome #vivoroma #lazioisme #dafarearoma #dafarenellazio #igersroma #igerslazio #framesofitaly "
                ),
                new QuoreTag(header5_it, "Toscana",
                        "\uD83C\uDF33 #toscana #InstaTuscany #heritage_italy @sample.handle #toptags #visittuscany #tesori_italiani #florenceinlove #loves_united_firenze #scatti_italiani #vivofirenze #ig_firenze #loves_united_toscana #volgofirenze #toscana_amoremio #besttoscanapics #top_italia_photo #toscana_super_pics #ig_tuscany #italianplaces #instafirenze #discoverfirenze #loves_toscana #firenzemia #firenzemadeintuscany #firenzecityitaly #igersfirenze #suegiuperlitalia #visitflorence "
                ),
                new QuoreTag(header5_it, context.getString(R.string.sicily),
                        "\uD83C\uDF0A #Sicilia #ig_sicily #ig_italy #toptags @sample.handle #sicilian #sicilianinsta #sicily #sicilianjourney #loves_sicilia #tv_living #vscocam #igers_sicilia #igersitalia #italy #igersicilia #spring #whatsicilyis #catania #volgoitalia # #instaitalia #instasicilia #likes_sicilia #siracusamente #sicily_it #volgosicilia #whatitalyis "
                ),
                new QuoreTag(header5_it, context.getString(R.string.sardinia),
                        "\uD83C\uDF0A #sardegnagram #sardinia2day #sardegnaofficial #sardiniain #toptags @sample.handle #sardegna_super_pics #focusardegna #instasardegna #Sardegna #sardinia #vivosardegna #sardegnamare #sardegnacountry #sardegnalovers #loves_Sardegna #thehub_sardegna #sardinia #sardiniaphotos #sardinia_exp #sardiniamylove #volgosardegna #igersardegna #framesofitaly #sardiniaexperience "
                ),
                new QuoreTag(header5_it, "Valle D'Aosta",
                        "\u26F0 #mountains #igersvda #toptags @sample.handle #igersaosta #igersvalledaosta #aostavalley #valledaostaimmagina #valledaosta_city #volgovalledaosta #loves_valledaosta #vivovalledaosta #yallersaosta #yallersitalia #mountainlife #BellaItalia #italia #mountaineering #mountaintop #aosta #valledaosta #nature #montagna #AmoreItalia #igersitalia "
                ),
                new QuoreTag(header5_it, "Genoa (Genova)",
                        "\uD83C\uDFD8 #genovamorethanthis #toptags @sample.handle #liguria_super_pics #vivigenova #ig_genova #ig_liguria #ig_italia #genovacity #icoloridigenova #genovamade #genoatown #traveltogenova #discoverygenova #turismoinliguria #discoverygenova #igersgenova #genovatravel #mycity #genovabella #lovesliguria #vivoliguria #infogenova #italy #loves_united_genova5 #italia_bestphoto #thehub_liguria #labellagenova "
                ),
                new QuoreTag(header5_it, "Ischia",
                        "\uD83C\uDF0A #Ischia #isola #toptags @sample.handle #travelbirdgo #mare #Terme #Spa #hotel #vacanze #travel #spiaggia #benessere #Holiday #diving #ischia_ti_amo #ig_ischia #gardening #flowers #vino #Wine #ischia_ponte #ischiaisolaverde #visitischia #ischiaponte #iloveischia #passioneischia #ischiamare #ischiatravel #borgoischiaponte #paesaggiitaliani_official "
                ),
                new QuoreTag(header5_it, "Viaggi Off Road",
                        "\uD83C\uDF0A #ExampleGuideTours #toptags @sample.handle #MSOadventuresports #Explanada #Sicilia #SicilyTour #EscursioniEtna #VolcanoEtna #Tunisia #SaharaDesert #ViaggiDeserto #OffRoad #Fuoristrada #Escursioni #Excursion #Tour #Viaggi #Travel #OffRoadTravel #Avventura #ViaggiAvventura #AdventureTravel #Enduro #RallyBike #Motorally #CrossCountryRally #TravelBike #Turismo #Maxienduro #Motorcycle "
                ),

        };

        // Korean records, all filed under header1_ko. The first content is split across two lines
        // with +, and concatenating string literals forms a compile-time constant, so the stored
        // text is one string identical to writing it on a single line. Four labels read
        // R.string.popular_korean, one reads R.string.coffee_ko, and only the last label is
        // literal text.
        tags_ko = new QuoreTag[] {

                new QuoreTag(header1_ko, context.getString(R.string.popular_korean),
                        "\uD83C\uDDF0\uD83C\uDDF7 #셀카 #셀스다그램 #인스타그램 #selca #일상 #데일리 #데일리룩 #얼짱 #셀피 #한국 #한국어 #주말 #한국어배우기 #책스타그램 #인스타데일리 @sample.handle" +
                                " #toptags #셀스타그램 #photooftheday #얼스타그램 #먹스타그램 #먹방 #igdaily #instalike #개스타그램 #냥스타그램 #bestoftheday #ulzzangstyle #ulzzanggirl #uljjang "
                ),
                new QuoreTag(header1_ko, context.getString(R.string.popular_korean)+" 2",
                        "\uD83C\uDDF0\uD83C\uDDF7 #맞팔 #선팔 #팔로미 @sample.handle #toptags #팔로잉 #소통 #먹스타그램 #억부림 #맛스타그랙 #맛있다 #셀픽 #셀피 #셀스타그램 #얼스타그램 #일상스타그램 #일상 #인스타그램 #홍대 #오늘 #막방 #안녕 #친구 #좋아요 #인친 #뎃글 #데일리 #팔로미 #팔로잉 #선팔 #인스타그램 "
                ),
                new QuoreTag(header1_ko, context.getString(R.string.popular_korean)+" 3",
                        "\uD83C\uDDF0\uD83C\uDDF7 #선팔 #팔로우 @sample.handle #toptags #팔로마 #팔로워 #팔로잉 #소통 #믹스타램 #맛스타그램 #맛있다 #셀픽 #셀카 #셀피 #셀스타그램 #일상 #인스타그램 #인스타 #홍대 #오늘 #막방 #안녕 #행복 #친구 #좋아요 #인친 #댓글 #데일리 #오오타디 "
                ),
                new QuoreTag(header1_ko, context.getString(R.string.popular_korean)+" 4",
                        "\uD83D\uDC9E #可愛い #美人 @sample.handle #toptags #女子 #爆笑 #友達 #拡散希望 #旅行 #親友 #선팔 #팔로우 #팔로워  #팔로잉 #소통 #믹스타램 #맛스타그램 #맛있다 #맞팔 #팔로미 #먹스타그램 #맛스타그랙 #셀픽 #셀피 #셀카 #일상 #데일리 #데일리룩 #얼짱 #한국 "
                ),
                new QuoreTag(header1_ko, context.getString(R.string.coffee_ko),
                        "\u2615 #카페 #카페스타그램 @sample.handle #toptags #홈카페 #카페추천 #카페잇츄 #커피 #커피스타그램 #커피한잔 #커피타임 #커피그램 #맛있는커피 #아메리카노 #콜드브루 #보리커피 #생두 #모닝커피 #디저트카페 #커피타임 #cafe #coffee #coffe #capuccino #instacoffee "
                ),
                new QuoreTag(header1_ko, "맞팔",
                        "\uD83D\uDCA5 #맞팔은댓글 #맞팔댓글 #맞팔좋아요 #맞팔 #맞팔 #맞팔해요 #맞필해요 #맞팔댓글 #맞팔환영 #선팔하면맞팔 #선팔 #선팔100 #선팔환영 #선팔맞팔 #선팔좋아요 #팔로우 #팔로워 #팔로미 #팔로잉 #좋아요 #댓글 #소통 #소통해요 #일상 #인스티그램 #인스타 #페이스북 #찍스타그램 #설스타그램 #얼스타그램 ")};



        // The headers arrays are filled after the language arrays but depend only on the header
        // fields. Their order relative to each other here does not matter; what matters is that
        // they come after the header assignments above.
        headers_ko = new String[] { header1_ko};

        // Index i holds header(i+1): all twenty default titles, in the same order their groups
        // appear in tags.
        headers = new String[] {header1, header2, header3, header4, header5, header6, header7, header8, header9, header10, header11, header12,header13,header14,header15, header16, header17, header18,header19, header20};

        // Index i holds the Italian title numbered i+1, five entries matching the sections used in
        // tags_it.
        headers_it = new String[] {header1_it, header2_it, header3_it, header4_it, header5_it};

        // Six Russian titles. This is the last assignment, so once init returns, every static
        // array and header field has been set from the Context.
        headers_ru = new String[] {header1_ru, header2_ru, header3_ru, header4_ru, header5_ru, header6_ru};
    }
}
