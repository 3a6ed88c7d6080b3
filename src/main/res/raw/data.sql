CREATE TABLE item (kind TEXT NOT NULL, id INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY (kind, id));
CREATE TABLE image (kind TEXT NOT NULL, item_id INTEGER NOT NULL, image TEXT NOT NULL);
INSERT INTO item VALUES
    ('hotel', 1, 'Pera Palace Hotel'),
    ('hotel', 2, 'Çırağan Palace Kempinski'),
    ('hotel', 3, 'The Marmara Taksim'),
    ('restaurant', 1, 'Hamdi Restaurant'),
    ('restaurant', 2, 'Pandeli'),
    ('restaurant', 3, 'Karaköy Lokantası'),
    ('tourism', 1, 'Old City Walking Tour'),
    ('tourism', 2, 'Princes'' Islands Day Trip'),
    ('tourism', 3, 'Bosphorus Cruise'),
    ('tourism', 4, 'Whirling Dervishes Ceremony'),
    ('attraction', 1, 'Galata Tower'),
    ('attraction', 2, 'Hagia Sophia'),
    ('attraction', 3, 'Topkapı Palace');
INSERT INTO image VALUES
    ('hotel', 1, 'hotel_1.jpg'),
    ('hotel', 2, 'hotel_2.jpg'),
    ('hotel', 3, 'hotel_3.jpg'),
    ('restaurant', 1, 'restaurant_1.jpg'),
    ('restaurant', 2, 'restaurant_2.jpg'),
    ('restaurant', 3, 'restaurant_3.jpg'),
    ('tourism', 1, 'tourism_1.jpg'),
    ('tourism', 2, 'tourism_2.jpg'),
    ('tourism', 3, 'tourism_3.jpg'),
    ('attraction', 1, 'attraction_1.jpg'),
    ('attraction', 2, 'attraction_2.jpg'),
    ('attraction', 2, 'attraction_2b.jpg'),
    ('attraction', 3, 'attraction_3.jpg');
