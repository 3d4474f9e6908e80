-- Sample data for the database stand-in, to log in and try each job by hand:
-- user "agent" with password "1234" (level 1, post 7); create-db.sh sets :db to the database name.
INSERT INTO agent VALUES (1, 'agent', '1234', 'o', 1, 7), (2, 'ancien', '1234', 'n', 1, 7);
INSERT INTO basededonner VALUES (:'db', 7, '');

INSERT INTO stock VALUES ('1001', 'Réfrigérateur 350 L'), ('1002', 'Téléviseur 43 pouces'), ('1003', 'Machine à laver 7 kg');
INSERT INTO codebare VALUES ('1001', '6130000001001'), ('1002', '6130000001002');
INSERT INTO prix_stock VALUES ('1001', 'Prix c', 85000), ('1001', 'Prix 3', 95000),
    ('1002', 'Prix c', 52000), ('1002', 'Prix 3', 58000), ('1003', 'Prix c', 64000);
INSERT INTO local VALUES (1, 'Magasin'), (2, 'Dépôt');
INSERT INTO stockfinal VALUES ('1001', 1, 4), ('1001', 2, 10), ('1002', 1, 2), ('1003', 2, 6);

INSERT INTO categorie_code_bare VALUES ('SN35', 'Réfrigérateur', 'Condor'), ('TV43', 'Téléviseur', 'Iris');

INSERT INTO client (id_client, nom, adress, tel, date_naissance, ncpt, definitionnational, rfidcartenat,
                    limitecredit, nbr_dossier_max, seuil, numerique_fedalite, n_prelevement)
VALUES (1, 'Benali Karim', 'Sétif', '0550000001', '1985-03-02', '0012345', '1985001', '04A1B2C3D4', 300000, 3, 60000, '1', 1),
       (2, 'Haddad Samia', 'Alger', '0660000002', '1990-07-15', '0067890', '1990002', '', 200000, 2, 50000, '0', 0);
INSERT INTO contrat VALUES ('C-1', 1, 1, 120000, 40000, 8000), ('C-2', 1, 1, 60000, 60000, 5000);

INSERT INTO inventaire VALUES (1, 'Inventaire magasin', '2026-12-01 09:00', 7);

INSERT INTO local_confermer VALUES ('Dépôt');
INSERT INTO vente VALUES ('BL-100', 'A1', '1001', 2, 1), ('BL-100', 'A2', '1003', 2, 2), ('BL-100', 'A3', '1002', 1, 1);
